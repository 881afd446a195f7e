package com.eltevel.albumtop.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eltevel.albumtop.model.Album4Statistics;
import com.eltevel.albumtop.model.AlbumSales;
import com.eltevel.albumtop.model.AudioLanguageIdName;
import com.eltevel.albumtop.model.DvdModel;
import com.eltevel.albumtop.model.PartnerItemBasicInfo;
import com.eltevel.albumtop.model.PayInfo;
import com.eltevel.albumtop.model.PosterPicEnum;
import com.eltevel.albumtop.model.Production;
import com.eltevel.utils.bean.IdName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;

/** Partner and Youku items, DVD and music, payment, reference lists, posters, plays, sales and
 * statistics against the stand-in and a real memcached. */
public class CatalogTest extends AlbumSrvFixture {

	/**
	 * Builds count consecutive ids starting at from, so range(1, 1001) gives 1 through 1001; a
	 * count of zero or less gives an empty list.
	 */
	private static List<Integer> range(int from, int count) {
		List<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < count; i++) {
			ids.add(from + i);
		}
		return ids;
	}

	@Test
	public void partnerAndYoukuItems() throws Exception {
		// Two passes: the second repeats every check after the first may have filled the cache,
		// and both must agree.
		for (int pass = 0; pass < 2; pass++) {
			// 12345 lies outside the isYouku() range and is skipped; 130000999 is no item
			Map<Integer, PartnerItemBasicInfo> map = client.getPartnerItemsBasicInfoByItemIds(Arrays.asList(130000001, 12345, 130000999));
			// Ids that are out of range or not found are dropped from the map rather than mapped
			// to null, so only 130000001 remains a key.
			assertEquals(Collections.singleton(130000001), map.keySet());
			assertEquals("XM130000001", map.get(130000001).getVcode());
			assertEquals("长城", map.get(130000001).getItemTitle());
			assertEquals("英雄", client.getPartnerItemBasicInfoByItemId(130000011).getItemTitle());
			assertNull(client.getPartnerItemBasicInfoByItemId(12345));
			String infoes = client.selectYoukuItemInfoByYoukuCode(Arrays.asList("XM130000011", "XMnone"));
			assertTrue(infoes, infoes.contains("\"youkuItemId\":\"XM130000011\"") && infoes.contains("\"tudouAlbumId\":102"));
			Map<Integer, Integer> albumIds = client.getAlbumIdsByYoukuIds(Arrays.asList(880001, 5));
			assertEquals(Integer.valueOf(103), albumIds.get(880001));
			// Unlike the partner-item map, this map keeps an unknown id such as 5 as a key with a
			// null value.
			assertTrue(albumIds.containsKey(5));
			assertNull(albumIds.get(5));
		}
		// 101 codes, XM0 through XM100, are more than the lookup accepts, so the call fails before
		// answering.
		List<String> codes = new ArrayList<String>();
		for (int i = 0; i <= 100; i++) {
			codes.add("XM" + i);
		}
		try {
			newClient().selectYoukuItemInfoByYoukuCode(codes);
			fail();
		} catch (RuntimeException expected) {
			// a request without app would have thrown IllegalArgumentException
			assertEquals(RuntimeException.class, expected.getClass());
		}
		// 1001 ids are over this call's batch size; it answers null instead of throwing.
		assertNull(client.getAlbumIdsByYoukuIds(range(1, 1001)));
	}

	@Test
	public void dvdAndMusic() {
		assertEquals(20001, client.getMaxDvdId());
		for (int pass = 0; pass < 2; pass++) {
			// The id list keeps the order it is returned in, with 12000 last.
			assertEquals(Arrays.asList(130000501, 130000502, 130000503, 12000), client.selectAllDvdItemIds4Cache());
			// the DVD item 12000 lies outside the isYouku() range and is not looked up
			List<String> titles = new ArrayList<String>();
			for (DvdModel dvd : client.selectAllDvdVideo()) {
				titles.add(dvd.getTitle());
			}
			assertEquals(Arrays.asList("七里香", "晴天", "红豆"), titles);
			assertEquals(20, client.selectDvdInfoByItemId(130000501).getSingerId());
			// The out-of-range id is left out, so three ids give two rows, in request order with
			// 130000502 first.
			assertEquals(2, client.selectDvdInfoListByItemIds(Arrays.asList(130000502, 12000, 130000501)).size());
			assertEquals(130000502, client.selectDvdInfoListByItemIds(Arrays.asList(130000502, 12000, 130000501)).get(0).getItemId());
			assertEquals(Arrays.asList(130000501, 130000502), client.getItemIdsBySingerId(20));
			Map<String, Object> singer = client.getSingerItemsByItemId(130000503);
			assertEquals("王菲", singer.get("singerName"));
			assertEquals(1, ((List<?>) singer.get("items")).size());
			assertEquals(2, ((List<?>) client.getMusicInfoBySingerId(20).get("items")).size());
		}
		// After both passes the memcached entry under dvd_all_video(1, 10000) holds the JSON id
		// array, which shows the DVD video list is read through that cache key.
		assertEquals("[130000501,130000502]", memcached.get(MemcachedPrefix.dvd_all_video(1, 10000)));
		// Singer id 0 gives an empty list and an empty map, not null.
		assertTrue(client.getItemIdsBySingerId(0).isEmpty());
		assertTrue(client.getMusicInfoBySingerId(0).isEmpty());
	}

	@Test
	public void payment() {
		for (int pass = 0; pass < 2; pass++) {
			Map<Integer, PayInfo> payInfoes = client.getAllPayInfoes4LocalCache();
			assertEquals(new TreeSet<Integer>(Arrays.asList(101, 201)), payInfoes.keySet());
			PayInfo payInfo = client.getPayInfo4LocalCacheByAlbumId(101);
			assertEquals(5, payInfo.getPrice());
			assertEquals(Arrays.asList(1, 2), payInfo.getPayType());
			// The latest paid albums come newest first, 201 before 101.
			assertEquals(Arrays.asList(201, 101), client.selectLatestPayAlbumIds());
			// needMoney answers with the price of the item's album: 5 for an item of album 101, 3
			// for an item of album 201, and null for an item whose album has no PayInfo.
			assertEquals(Integer.valueOf(5), client.needMoney(130000001));
			assertEquals(Integer.valueOf(3), client.needMoney(130000021));
			assertNull(client.needMoney(130000011));
		}
		// Album 0 and an album with no pay record both give null.
		assertNull(client.getPayInfo4LocalCacheByAlbumId(0));
		assertNull("album 102 has no PayInfo", client.getPayInfo4LocalCacheByAlbumId(102));
	}

	@Test
	public void referenceLists() {
		for (int pass = 0; pass < 2; pass++) {
			assertEquals(6, client.getAllAreasFromLocalCache().size());
			assertEquals("粤语", client.getAllLanguagesFromLocalCache().get(1).getName());
			Map<Integer, AudioLanguageIdName> audio = client.getAllAudioLanguageMap();
			assertEquals(Arrays.asList(1, 2, 3), new ArrayList<Integer>(audio.keySet()));
			assertEquals("英语", audio.get(3).getName());
			// The argument selects a type, and only the entries of that type come back.
			assertEquals(2, client.getVideoOtherTypesByType(2).size());
			assertEquals("男歌手", client.getVideoOtherTypesByType(1).get(0).getName());
			List<Production> productions = client.getProductionsByChannelId(22);
			assertEquals("中影", productions.get(0).getName());
			assertEquals(2, productions.get(1).getType());
			// The names helper turns the IdName lists into plain names so their order can be
			// compared directly.
			assertEquals(Arrays.asList("动作", "武侠", "爱情"), names(client.getExistsCategories(22)));
			assertEquals(Arrays.asList("大陆", "香港", "美国"), names(client.getExistsAreas(22)));
			// Years come back in descending order.
			assertEquals(Arrays.asList(2016, 2008, 2002, 2000), client.getExistsYears(22));
		}
		// An unknown channel gives null, not an empty list.
		assertNull(client.getProductionsByChannelId(77));
	}

	/**
	 * Keeps the input order, so assertions can check ordering as well as content.
	 */
	private static List<String> names(List<? extends IdName<?>> idNames) {
		List<String> names = new ArrayList<String>();
		for (IdName<?> idName : idNames) {
			names.add(idName.getName());
		}
		return names;
	}

	@Test
	public void posterPictures() {
		for (int pass = 0; pass < 2; pass++) {
			assertEquals("http://img.example/p/101_128_72.jpg", client.getAlbumPosterPics(101).get("y_050B"));
			assertEquals("http://img.example/p/101_132_198.jpg", client.getAlbumPosterPic(101, PosterPicEnum._132_198));
			// An album without posters gives an empty string from the single lookup, but is
			// missing altogether from the batch map.
			assertEquals("", client.getAlbumPosterPic(102, PosterPicEnum._132_198));
			Map<Integer, Map<String, String>> map = client.getAlbumPosterPicsByAlbumIds(Arrays.asList(101, 201, 102));
			assertEquals("http://img.example/p/201_280_420.jpg", map.get(201).get("t_280_420"));
			assertEquals(2, map.get(101).size());
			assertNull(map.get(102));
		}
		// 101 album ids are over the batch size; the call answers null.
		assertNull(client.getAlbumPosterPicsByAlbumIds(range(1, 101)));
		// value2Obj turns a size code such as y_050B back into its PosterPicEnum constant.
		assertEquals(PosterPicEnum._128_72, PosterPicEnum.value2Obj("y_050B"));
	}

	@Test
	public void playsInADateRange() {
		// Plays are summed over the whole date range: 900 for album 201 over three days and 1000
		// for album 101 over four.
		assertEquals(900, client.get3DaysPlaytimesByAlbumId(201, "2011-06-26", "2011-06-28"));
		assertEquals(1000, client.get3DaysPlaytimesByAlbumId(101, "2011-06-25", "2011-06-28"));
		// Each bad case, album id 0 or an empty start date, must throw.
		for (String[] bad : new String[][] { { "0", "2011-06-26" }, { "201", "" } }) {
			try {
				client.get3DaysPlaytimesByAlbumId(Integer.parseInt(bad[0]), bad[1], "2011-06-28");
				fail();
			} catch (RuntimeException expected) {
			}
		}
	}

	@Test
	public void sales() {
		for (int pass = 0; pass < 2; pass++) {
			// The per-album map prints its dates in ascending order with their counts; album 999
			// has no entry and does not get in the way.
			assertEquals("{2011-06-25=100, 2011-06-26=200, 2011-06-27=300, 2011-06-28=400}",
					client.getTopDatesByAlbumIds(Arrays.asList(101, 999)).get(101).toString());
			List<AlbumSales> all = client.getAllAlbumSales();
			assertEquals(12, all.size());
			assertTrue(all.get(0).isNeedMoney());
			// Album 104 has no sales row and is dropped from the key set.
			Map<Integer, AlbumSales> byAlbum = client.getAlbumSalesByAlbumIds(Arrays.asList(101, 104));
			assertEquals(Collections.singleton(101), byAlbum.keySet());
			assertEquals(Arrays.asList(130000001), byAlbum.get(101).getItemIds());
			// Playlist ids resolve to the sales row of their album; 5104 has none and is dropped.
			Map<Integer, AlbumSales> byPlaylist = client.getAlbumSalesByPlaylistIds(Arrays.asList(5201, 5104));
			assertEquals(Collections.singleton(5201), byPlaylist.keySet());
			assertEquals("潜伏", byPlaylist.get(5201).getAlbumName());
			assertEquals(Arrays.asList(130000021, 130000022, 130000023), byPlaylist.get(5201).getItemIds());
			// The item lookup resolves 130000011 to album 102; the out-of-range item 12345 is
			// dropped.
			Map<Integer, AlbumSales> byItem = client.getAlbumSalesByItemIds(Arrays.asList(130000011, 12345));
			assertEquals(Collections.singleton(130000011), byItem.keySet());
			assertEquals(102, byItem.get(130000011).getAlbumId());
		}
	}

	@Test
	public void statistics() {
		for (int pass = 0; pass < 2; pass++) {
			assertEquals(Arrays.asList(130000001, 130000002, 130000003, 130000004, 12345, 130000021, 130000022, 130000023),
					client.getItemIdsWithCopyright(true));
			List<Integer> without = client.getItemIdsWithCopyright(false);
			assertTrue(without.contains(130000011) && without.contains(101000005) && !without.contains(12345));
			List<Album4Statistics> statistics = client.getAllAlbum4Statistics();
			assertEquals(12, statistics.size());
			// Position 4 in the statistics list is the TV album 201 on channel 30.
			Album4Statistics tv = statistics.get(4);
			assertEquals(201, tv.getAlbumId());
			assertEquals(30, tv.getChannelId());
			assertEquals(20000, tv.getPlaytimes());
			assertEquals(Arrays.asList(130000021, 130000022, 130000023), tv.getItemIds());
		}
	}
}
