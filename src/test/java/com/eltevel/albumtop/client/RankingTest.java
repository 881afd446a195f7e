/*
 * Checks the client's recommendation, search, ranking, daily-update, search-portal and API-view
 * calls against the fixture's client and memcached. The search helper fixes the row count at 10
 * and passes every other criterion straight to searchAlbumIds, so each assertion reads as one
 * query. Most tests run their assertions twice, so a fresh answer and a possibly cached one must
 * match. Other tests first put entries into memcached under MemcachedPrefix keys to show which key
 * a call reads, or cross a row limit and expect a plain RuntimeException.
 */
package com.eltevel.albumtop.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.eltevel.albumtop.model.Area;
import com.eltevel.albumtop.model.ChannelType;
import com.eltevel.albumtop.model.HdType;
import com.eltevel.albumtop.model.SortType;
import com.eltevel.albumtop.model.SuperAlbum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;

/** Recommendations, search and rankings, daily updates, the search portal and the API views
 * against the stand-in and a real memcached. */
public class RankingTest extends AlbumSrvFixture {

	/**
	 * Keeps the searchAlbumIds argument order and puts the fixed row count of 10 between sortType
	 * and isPartner.
	 */
	private static List<Integer> search(ChannelType channel, int categoryId, int cartoonType, int serial, List<Integer> areaIds,
			int year, HdType hdType, SortType sortType, Boolean isPartner, boolean needAiiIds, Boolean hasCopyright) {
		return client.searchAlbumIds(channel, categoryId, cartoonType, serial, areaIds, year, hdType, sortType, 10, isPartner,
				needAiiIds, hasCopyright);
	}

	@Test
	public void recommendations() {
		for (int pass = 0; pass < 2; pass++) {
			// The album asked about is never in its own same-actor list.
			assertEquals(Arrays.asList(201, 102, 103), client.getAlbumIdsBySameActor(101));
			assertEquals(Arrays.asList(402), client.getAlbumIdsBySameVoiceActor(401));
			assertEquals(Arrays.asList(201), client.getAlbumIdsBySameDirector(103));
			assertEquals(Arrays.asList(102), client.getAlbumIdsBySameAuthor(101));
			// Guest lookups take an album id together with one of its episode item ids.
			assertEquals(Arrays.asList(102, 101), client.getAlbumIdsBySameGuest(302, 130000201));
			assertEquals(Arrays.asList(2, 3), client.getAiiIdsBySameGuest(301, 130000101));
			// The last argument caps the list: 2 keeps the first two of the three same-actor
			// albums.
			assertEquals(Arrays.asList(201, 102), albumIds(client.getAlbumInfoesBySameActor(101, 2)));
			assertEquals(Arrays.asList(102), albumIds(client.getAlbumInfoesBySameDirector(101, 5)));
			assertEquals(Arrays.asList(102), albumIds(client.getAlbumInfoesBySameAuthor(101, 5)));
			assertEquals(Arrays.asList(102), albumIds(client.getAlbumInfoesBySameGuest(302, 130000201, 1)));
			assertEquals(Arrays.asList(130000102, 130000201), episodeItemIds(client.getVarietyListBySameGuest(301, 130000101, 5)));
			assertEquals(Arrays.asList(102, 105), client.selectYouPossibleLikeIdsByAlbumId(101));
			assertEquals(Arrays.asList(101, 105), albumIds(client.getRecommendNew(22, -1, 2)));
			assertEquals(Arrays.asList(102), albumIds(client.getRecommendNew(22, 2, 5)));
		}
	}

	@Test
	public void youPossibleLikeReadsAlbumOrAiiIds() {
		// With false the rows are album infos; with true they are episode rows carrying item ids.
		assertEquals(Arrays.asList(102), albumIds(client.selectYouPossibleLikeAlbumInfoesByAlbumId(101, 1, false)));
		// for a variety album the ids are the newest shown episode of each album
		assertEquals(Arrays.asList(3), client.selectYouPossibleLikeIdsByAlbumId(301));
		assertEquals(Arrays.asList(130000201), episodeItemIds(client.selectYouPossibleLikeAlbumInfoesByAlbumId(301, 5, true)));
	}

	@Test
	public void searchAndRankings() {
		for (int pass = 0; pass < 2; pass++) {
			// this overload leaves out partner albums (204)
			assertEquals(Arrays.asList(203, 201), client.searchAlbumIds(30, -1, -1, -1, -1, -1, -1, 0, 2, null));
			// An empty area list applies no area filter.
			List<Integer> all = Collections.<Integer> emptyList();
			assertEquals(Arrays.asList(102, 101, 105), search(ChannelType._22电影, 1, -1, -1, all, 0, HdType.NULL, SortType._1_人气最旺, null, false, null));
			assertEquals(Arrays.asList(402), search(ChannelType._9动漫, -1, 2, -1, all, 0, HdType.NULL, SortType._2_历史排行, null, false, null));
			assertEquals(Arrays.asList(201, 203), search(ChannelType._30电视剧, -1, -1, 1, all, 0, HdType.NULL, SortType._1_人气最旺, null, false, null));
			assertEquals(Arrays.asList(102, 103),
					search(ChannelType._22电影, -1, -1, -1, Arrays.asList(4), 0, HdType.NULL, SortType._1_人气最旺, null, false, null));
			assertEquals(Arrays.asList(201, 203), search(ChannelType._30电视剧, -1, -1, -1, all, 2009, HdType.NULL, SortType._1_人气最旺, null, false, null));
			assertEquals(Arrays.asList(102, 105), search(ChannelType._22电影, -1, -1, -1, all, 0, HdType._2_480p, SortType._1_人气最旺, null, false, null));
			// isPartner true narrows the film results to the partner albums 105 and 103.
			assertEquals(Arrays.asList(105, 103), search(ChannelType._22电影, -1, -1, -1, all, 0, HdType.NULL, SortType._1_人气最旺, true, false, null));
			assertEquals(Arrays.asList(102, 105), search(ChannelType._22电影, -1, -1, -1, all, 0, HdType.NULL, SortType._1_人气最旺, null, false, false));
			// Sort type 3 orders the same films differently from sort type 1.
			assertEquals(Arrays.asList(103, 102, 101, 105), search(ChannelType._22电影, -1, -1, -1, all, 0, HdType.NULL, SortType._3_挖得最多, null, false, null));
			// needAiiIds true makes the variety search return aii ids instead of album ids.
			assertEquals(Arrays.asList(2, 3), search(ChannelType._31综艺, -1, -1, -1, all, 0, HdType.NULL, SortType._1_人气最旺, null, true, null));
			assertEquals(Arrays.asList(102, 101), albumIds(client.searchAlbums(ChannelType._22电影, 1, -1, -1, all, 0, HdType.NULL,
					SortType._1_人气最旺, 2, false, false, null)));

			assertEquals(Arrays.asList(203, 201, 202), client.selectTopIdsByDays(ChannelType._30电视剧, false, 1, 10, null, null));
			assertEquals(Arrays.asList(201, 203), albumIds(client.selectTopAlbumInfoesWeek(30, 2, null, null)));
			assertEquals(Arrays.asList(201, 203), albumIds(client.selectTopAlbumInfoesMonth(30, 2, null, null)));
			assertEquals(Arrays.asList(201, 202), albumIds(client.selectTopAlbumInfoesYesterday(30, 2, null, null)));
			// Each row holds an albumId and its playtimes summed over the dates, most played
			// first: 810 before 600.
			List<Map<String, Object>> rows = client.selectTopIdsByDaysAndAreaIds(30, "2011-06-25", "2011-06-26", null, null, 10, null);
			assertEquals("[{albumId=202, playtimes=810}, {albumId=201, playtimes=600}]", rows.toString());
			assertEquals("[{albumId=201, playtimes=600}]",
					client.selectTopIdsByDaysAndAreaIds(30, "2011-06-25", "2011-06-26", Arrays.asList(2), null, 10, null).toString());

			// -1 means no area filter.
			assertEquals(Arrays.asList(201, 202, 204), client.getTopIdsByAreaIds(30, 3, -1));
			assertEquals(Arrays.asList(202, 203), client.getTopIdsByAreaIds(30, 10, Area.日韩));
			assertEquals(Arrays.asList(204), albumIds(client.getTopAlbumInfoesByAreaIds(30, 2, Arrays.asList(7))));
			assertEquals(Arrays.asList(201, 202), albumIds(client.getTopAlbumsByPlaytimes(30, 2)));
			// Each regional list keeps only the albums in that group of areas, most played first.
			assertEquals(Arrays.asList(201), albumIds(client.getTopAlbums大陆(30, 5)));
			assertEquals(Arrays.asList(102, 103), albumIds(client.getTopAlbums港台(22, 5)));
			assertEquals(Arrays.asList(202, 203), albumIds(client.getTopAlbums日韩(30, 5)));
			// the TV channel's overseas list leaves out Korea
			assertEquals(Arrays.asList(204, 203), albumIds(client.getTopAlbums海外(30, 5)));
			assertEquals(Arrays.asList(105), albumIds(client.getTopAlbums海外(22, 5)));
			assertEquals(Arrays.asList(105), albumIds(client.getTopAlbums欧美(22, 5)));
			assertEquals(Arrays.asList(102, 101, 103), albumIds(client.getTopAlbums华语(22, 5)));
			// a full 480p page; then a short one topped up from 360p
			assertEquals(Arrays.asList(201), albumIds(client.getTopAlbums电信高清(30, 1)));
			assertEquals(Arrays.asList(201, 202), albumIds(client.getTopAlbums电信高清(30, 3)));
			assertEquals(Arrays.asList(401), albumIds(client.getTopAlbumsByPlaytimesHd(9, 10)));
			assertEquals(Arrays.asList(202, 201, 203), albumIds(client.getAlbumsUpFastest(30, 3)));
		}
		// album ids cached for needAiiIds false are not read back when aii ids are asked for
		memcached.set(MemcachedPrefix.topIdsByDays(31, 30, 10, null, false, null), "[301]", null);
		// The answer is 2, from the service, and not 301 from the entry set above, because the key
		// differs by needAiiIds.
		assertEquals(Arrays.asList(2), client.selectTopIdsByDays(ChannelType._31综艺, true, 30, 10, null, null));
	}

	@Test
	public void searchCapsRowsAt750OnOneCacheKey() {
		// The key is built for 750 rows, and a request for 1000 rows reads it back, so the rows
		// are capped at 750 before the key is formed; [105] can only come from this entry.
		String key = MemcachedPrefix.topIds(22, -1, -1, -1, Collections.<Integer> emptyList(), 0, -1, 1, 750, null, false, null);
		memcached.set(key, "[105]", null);
		assertEquals(Arrays.asList(105), search1000());
	}

	private static List<Integer> search1000() {
		return client.searchAlbumIds(ChannelType._22电影, -1, -1, -1, Collections.<Integer> emptyList(), 0, HdType.NULL,
				SortType._1_人气最旺, 1000, null, false, null);
	}

	@Test
	public void topByDaysAndAreasRefusesOver500Rows() throws Exception {
		try {
			// 501 rows is one more than this call allows, so it fails before any request.
			newClient().selectTopIdsByDaysAndAreaIds(30, "2011-06-25", "2011-06-26", null, null, 501, null);
			fail();
		} catch (RuntimeException expected) {
			// a client without app would have thrown IllegalArgumentException on a request
			assertEquals(RuntimeException.class, expected.getClass());
		}
	}

	@Test
	public void varietyChannelResolvesAiiIds() {
		// On variety channel 31 the top ids are aii ids, and the album infos resolve to episode
		// item ids.
		assertEquals(Arrays.asList(2, 3), client.getTopIdsByAreaIds(31, 2, -1));
		assertEquals(Arrays.asList(130000102), episodeItemIds(client.getTopAlbumInfoesByAreaIds(31, 1, -1)));
	}

	@Test
	public void dailyUpdates() {
		for (int pass = 0; pass < 2; pass++) {
			List<DailyUpdate> tv = client.getDailyUpdateTv("2010-07-27");
			assertEquals("2010-07-27", tv.get(0).getDate());
			List<DailyUpdateOne> ones = tv.get(0).getDailyUpdateOnes();
			assertEquals("潜伏", ones.get(0).getAlbumName());
			// Each entry holds the episode label from its album's latest update.
			assertEquals("第13集", ones.get(0).getUpdate());
			assertEquals("第70集", ones.get(1).getUpdate());
			List<DailyUpdateOne> varieties = client.getDailyUpdateVarieties("2010-07-27").get(0).getDailyUpdateOnes();
			// A variety update is the album name followed by the publish date.
			assertEquals("快乐大本营20100727", varieties.get(0).getUpdate());
			assertEquals("康熙来了20100727", varieties.get(1).getUpdate());
			assertEquals("快乐大本营20100727期", varieties.get(0).getItemShortDesc());
		}
	}

	@Test
	public void searchPortal() {
		// Compared as sets, because the portal lists are not checked for order.
		assertEquals(new TreeSet<Integer>(Arrays.asList(130000101, 130000102, 130000201)),
				new TreeSet<Integer>(searchItemIds(client.getVarieties4Search())));
		assertEquals(Arrays.asList(130000102, 130000101), searchItemIds(client.getVarieties4Search(301)));
		assertEquals(3, client.getSuperAlbums4Search().size());
		assertEquals(new TreeSet<Integer>(Arrays.asList(101, 102, 103, 105, 201, 202, 203, 204, 301, 302, 401, 402)),
				new TreeSet<Integer>(albumIds(client.getAlbums4Search())));
		// the cached forms, when present, are read instead
		memcached.set(MemcachedPrefix.searchportalAiiIds(), "[3]", null);
		memcached.set(MemcachedPrefix.searchportalAlbumIds(), "[101]", null);
		// With the cached aii id 3, the variety list now resolves to item 130000201 only.
		assertEquals(Arrays.asList(130000201), searchItemIds(client.getVarieties4Search()));
		assertEquals(Arrays.asList(101), albumIds(client.getAlbums4Search()));
	}

	private static List<Integer> searchItemIds(List<AlbumItem4Search> items) {
		List<Integer> ids = new ArrayList<Integer>();
		for (AlbumItem4Search item : items) {
			ids.add(item.getItemId());
		}
		return ids;
	}

	@Test
	public void apiViews() {
		for (int pass = 0; pass < 2; pass++) {
			assertEquals(Arrays.asList(101, 102), client.selectAlbumIdsBetweenModifyTime("2011-06-28 00:00:00", "2011-06-29 00:00:00"));
			assertEquals(Arrays.asList(101, 102), albumIds(client.selectAlbumInfoesBetweenModifyTime("2011-06-28 00:00:00", "2011-06-29 00:00:00")));
			Map<Integer, SuperAlbum> varieties = client.getAllVarietyAlbumIds4Api();
			assertEquals(new TreeSet<Integer>(Arrays.asList(10000002, 10000003)), varieties.keySet());
			assertEquals("康熙来了", varieties.get(10000003).getName());
			Album4Api album = client.getAlbum4ApiByAlbumId(101);
			assertEquals("长城", album.getName());
			assertEquals("大陆", album.getArea());
			assertEquals(Arrays.asList("成龙", "梁朝伟"), album.getActors());
			assertEquals(Arrays.asList(130000001), album.getItemIds());
			assertEquals("2011-06-20 10:00:00", album.getAddTime());
			// Unknown album 999 is left out of the map.
			Map<Integer, Album4Api> albums = client.getAlbum4ApisByAlbumIds(Arrays.asList(101, 201, 999));
			assertEquals(new TreeSet<Integer>(Arrays.asList(101, 201)), albums.keySet());
			assertEquals(Arrays.asList(130000021, 130000022, 130000023), albums.get(201).getItemIds());
			Variety4Api variety = client.getVariety4Api(301, 130000101);
			assertEquals("20100727", variety.getPublishDate());
			assertEquals(client.getVarietyByItemId(301, 130000101).getItemUrl(), variety.getUrl());
			// An item id that is not an episode of album 301 gives null.
			assertNull(client.getVariety4Api(301, 1));
			List<Variety4Api> list = client.getVarieties4Api(301);
			assertEquals(130000102, list.get(0).getItemId());
			assertEquals(130000101, list.get(1).getItemId());
		}
	}
}
