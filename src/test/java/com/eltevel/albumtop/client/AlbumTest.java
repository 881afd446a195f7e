/*
 * Runs the client against the AlbumSrv and memcached that AlbumSrvFixture starts, and checks the
 * results against fixed data. Most tests loop twice. The first pass finds memcached empty and goes
 * through the service, which fills the cache; the second pass must give the same answers from the
 * cache. Absence is checked in several forms: null slots in ordered lists, null map values, empty
 * lists and cached NULL markers. Some tests read memcached directly to show whether a call reached
 * the service.
 */
package com.eltevel.albumtop.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eltevel.albumtop.model.AlbumItem;
import com.eltevel.albumtop.model.PayInfo;
import com.eltevel.albumtop.model.PersonDetail;
import com.eltevel.albumtop.model.PrizeDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Albums, items, varieties, super albums, persons, largest ids, playlist jumps, the app name and
 * the cache-side writers against the stand-in and a real memcached. */
public class AlbumTest extends AlbumSrvFixture {

	/**
	 * Unlike albumIds it has no null case, so a null item in the list throws NullPointerException.
	 */
	private static List<Integer> itemIds(List<AlbumItem> albumItems) {
		List<Integer> ids = new ArrayList<Integer>();
		for (AlbumItem item : albumItems) {
			ids.add(item.getItemId());
		}
		return ids;
	}

	@Test
	public void albumInfoById() throws Exception {
		for (int pass = 0; pass < 2; pass++) {
			AlbumInfo ai = client.getAlbumInfoByAlbumId(101);
			assertEquals("长城", ai.getAlbumName());
			assertEquals(22, ai.getChannelId());
			assertEquals(3, ai.getHdType());
			assertEquals("大陆", ai.getArea().getName());
			assertEquals("2011-06-20 10:00:00", ai.getAddTime());
			assertEquals("成龙", ai.getActors().get(0).getName());
			assertTrue(ai.isNeedMoney());
			// The map keeps the requested key 104 with a null value instead of dropping it.
			Map<Integer, AlbumInfo> map = client.getAlbumInfoesByAlbumIds(Arrays.asList(102, 104));
			assertEquals("英雄", map.get(102).getAlbumName());
			assertTrue(map.containsKey(104));
			assertNull("a hidden album is not shown", map.get(104));
			// The list follows the request order and keeps a null slot for the missing 999.
			assertEquals(Arrays.asList(102, null, 101), albumIds(client.getAlbumInfoListByAlbumIds(Arrays.asList(102, 999, 101))));
			// With a limit of 2, the missing 999 is skipped rather than counted, 102 and 101 fill
			// the two places, and 103 is never reached.
			assertEquals(Arrays.asList(102, 101), albumIds(client.getAlbumInfoListByAlbumIds(Arrays.asList(999, 102, 101, 103), 2)));
			assertNull(client.getAlbumInfoByAlbumId(999));
		}
		// Checked after both passes: the first pass left album 101's entry in memcached.
		assertNotNull("the miss filled memcached", memcached.get(MemcachedPrefix.album(101)));
		// A missing album is cached as the NULL marker, so the second pass did not need the
		// service to answer null again.
		assertEquals(MemcachedPrefix.NULL, memcached.get(MemcachedPrefix.album(999)));
		// a client without app throws on any request, so an empty map here means no call was made
		assertTrue(newClient().getAlbumInfoesByAlbumIds(Collections.<Integer> emptyList()).isEmpty());
	}

	@Test
	public void albumInfoWithHiddenAlbums() {
		for (int pass = 0; pass < 2; pass++) {
			// The ContainHidden calls return hidden 104 and offline 205, which the plain calls
			// leave out.
			Map<Integer, AlbumInfo> map = client.getAlbumInfoesContainHiddenByAlbumIds(Arrays.asList(104, 101));
			assertEquals("长城(未上线)", map.get(104).getAlbumName());
			assertEquals("长城", map.get(101).getAlbumName());
			// Unlike getAlbumInfoListByAlbumIds, this list drops the missing 998 instead of
			// keeping a null slot.
			assertEquals(Arrays.asList(104, 205), albumIds(client.getAlbumInfoListContainHiddenByAlbumIds(Arrays.asList(104, 998, 205))));
			assertEquals("潜伏(下线)", client.getAlbumInfoContainHiddenByAlbumId(205).getAlbumName());
			assertEquals(101, client.getAlbumInfoContainHiddenByItemId(130000001).getAlbumId());
			// Only 130000001 comes back; 12345 gets no key at all rather than a null value.
			Map<Integer, AlbumInfo> byItem = client.getAlbumInfoesContainHiddenByItemIdsFromCache(Arrays.asList(130000001, 12345));
			assertEquals(Collections.singleton(130000001), byItem.keySet());
			assertEquals(101, byItem.get(130000001).getAlbumId());
		}
		// A request for 501 ids must end in a RuntimeException.
		List<Integer> tooMany = new ArrayList<Integer>();
		for (int i = 0; i < 501; i++) {
			tooMany.add(i);
		}
		try {
			client.getAlbumInfoesContainHiddenByAlbumIds(tooMany);
			fail();
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void albumByItemOrPlaylist() {
		for (int pass = 0; pass < 2; pass++) {
			assertEquals("英雄", client.getAlbumInfoByItemId(130000011).getAlbumName());
			assertEquals(Integer.valueOf(101), client.getAlbumIdByItemId(130000001));
			assertEquals(Arrays.asList(101), client.getAlbumIdsByItemId(130000001));
			assertEquals(Arrays.asList(101), client.getAlbumIdsByItemId_withNull(130000001));
			assertEquals(Arrays.asList(101), client.selectAlbumIdsOnlyDisplayByItemId(130000001));
			// Item 130000001 also belongs to hidden album 104, so only the ContainHidden lookup
			// lists both albums.
			assertEquals(Arrays.asList(101, 104), client.selectAlbumIdsContainHiddenByItemId(130000001));
			assertEquals(101, client.getAlbumInfoByPlaylistId(5101).getAlbumId());
			assertEquals(Integer.valueOf(102), client.getAlbumIdByPlaylistId(5102));
			assertEquals(Arrays.asList(201), client.getAlbumIdsByPlaylistId(5201));
			assertNull("playlists are read from the cache only", client.getAlbumIdByPlaylistId(5104));
			assertTrue(client.isOfficalItem(130000011));
			assertFalse(client.isOfficalItem(130000999));
			// The filter keeps the input order and drops 12345, which isOfficalItem rejects.
			assertEquals(Arrays.asList(130000011, 130000021), client.filterOfficalItems(Arrays.asList(130000011, 12345, 130000021)));
			// item 12345 belongs to album 103, but lies outside the isYouku() range
			assertTrue(client.getAlbumIdsByItemId(12345).isEmpty());
			assertNull(client.getAlbumIdByItemId(12345));
			assertFalse(client.isOfficalItem(12345));
		}
	}

	@Test
	public void allAlbumsOfAChannel() {
		for (int pass = 0; pass < 2; pass++) {
			assertEquals(Arrays.asList(101, 102, 103, 105), client.getAllAlbumIdsByChannelId(22));
			// This list omits hidden 104 and offline 205, so the all-albums calls show visible
			// albums only.
			List<Integer> all = Arrays.asList(101, 102, 103, 105, 201, 202, 203, 204, 301, 302, 401, 402);
			assertEquals(all, client.getAllAlbumIds());
			assertEquals(all, albumIds(client.getAllAlbumInfoes()));
		}
	}

	@Test
	public void albumItems() {
		// This holds only while no other test in the class has loaded album 201's items first,
		// because the whole class shares one memcached.
		assertTrue("nothing cached yet", client.getAlbumItemsByAlbumIdFromCache(201).isEmpty());
		for (int pass = 0; pass < 2; pass++) {
			List<AlbumItem> items = client.getAlbumItemsByAlbumId(201);
			assertEquals(Arrays.asList(130000021, 130000022, 130000023), itemIds(items));
			assertEquals(100, items.get(1).getOpTime());
			assertEquals("2010-07-27 09:00:00", items.get(1).getAddTimeStr());
			// The cache-only read matches the earlier call's result, so that call wrote the items
			// to memcached.
			assertEquals(itemIds(items), itemIds(client.getAlbumItemsByAlbumIdFromCache(201)));
			assertEquals(Arrays.asList(130000001), client.getItemIdsByAlbumId(101));
			// A deleted item is still returned, marked by delType 1, rather than filtered out.
			AlbumItem deleted = client.getAlbumItemByAidAndIid(101, 130000004);
			assertEquals(1, deleted.getDelType());
			// Keys are item ids and values are album ids; the result is keyed by item id.
			Map<Integer, Integer> pairs = new LinkedHashMap<Integer, Integer>();
			pairs.put(130000022, 201);
			pairs.put(130000011, 102);
			pairs.put(130000999, 201);
			Map<Integer, AlbumItem> byPairs = client.getAlbumItemsByAidsAndIids(pairs);
			assertEquals(250, byPairs.get(130000022).getEdTime());
			assertEquals(102, byPairs.get(130000011).getAlbumId());
			assertNull(byPairs.get(130000999));
			assertEquals(102, client.getAlbumItemByItemId(130000011).getAlbumId());
			assertEquals(102, client.getAlbumItemByItemIdFromCache(130000011).getAlbumId());
			assertNull(client.getAlbumItemByItemIdFromCache(12345));
			assertEquals(101, client.getAlbumItemContainHiddenByItemId(130000001).getAlbumId());
			assertEquals("长城", client.getAlbumItemContainHiddenByItemIdFromCache(130000001).getItemTitle());
			// The Ex calls also carry viewpoint lists, checked here through the text of the first
			// entry.
			assertEquals("开场", client.getAlbumItemsExByAlbumId(301).get(0).getStoryPoints().get(0).getViewPointContent());
			assertEquals("中场", client.getItemExByItemId(130000101).getMiddlePoints().get(0).getViewPointContent());
		}
		// With 101 pairs, getAlbumItemsByAidsAndIids returns null rather than throwing, unlike the
		// 501-id case above.
		Map<Integer, Integer> tooMany = new HashMap<Integer, Integer>();
		for (int i = 0; i < 101; i++) {
			tooMany.put(130000000 + i, 201);
		}
		assertNull(client.getAlbumItemsByAidsAndIids(tooMany));
	}

	@Test
	public void otherAndFakeItems() {
		for (int pass = 0; pass < 2; pass++) {
			// Album 101's other items come back in the same order as ids and as items, and its
			// fake items are a subset of them.
			assertEquals(Arrays.asList(130000002, 130000003), client.getOtherAlbumItemIdsByAlbumId(101));
			assertEquals(Arrays.asList(130000002, 130000003), itemIds(client.getOtherAlbumItemsByAlbumId(101)));
			assertEquals(Arrays.asList(130000003), itemIds(client.getFakeAlbumItemByAlbumId(101)));
			// album 102 has none: the cached "NULL" reads as an empty list
			assertTrue(client.getOtherAlbumItemIdsByAlbumId(102).isEmpty());
			assertTrue(client.getFakeAlbumItemByAlbumId(102).isEmpty());
		}
	}

	@Test
	public void varieties() {
		for (int pass = 0; pass < 2; pass++) {
			assertEquals(Arrays.asList(2, 1), client.getAiiIdsByAlbumId(301));
			AlbumInfo episode = client.getVarietyByItemId(301, 130000101);
			assertEquals("20100727", episode.getPublishDate());
			assertEquals("快乐大本营20100727期", episode.getItemShortDesc());
			assertEquals(302, client.getVarietyByAiiId(3).getAlbumId());
			Map<Integer, AlbumInfo> map = client.getVarietiesByAlbumItemInfoIds(Arrays.asList(1, 99));
			assertEquals(130000101, map.get(1).getItemId());
			assertNull(map.get(99));
			// The list keeps the request order and a null slot for 99.
			assertEquals(Arrays.asList(130000102, null, 130000101),
					episodeItemIds(client.getVarietyListByAlbumItemInfoIds(Arrays.asList(2, 99, 1))));
			// With a limit of 1, 99 is skipped and 2 takes the only place, so 1 is dropped.
			assertEquals(Arrays.asList(130000102), episodeItemIds(client.getVarietyListByAlbumItemInfoIds(Arrays.asList(99, 2, 1), 1)));
			// episode 4 of album 302 is hidden
			assertEquals(Arrays.asList(130000201), episodeItemIds(client.getVarietiesByAlbumId(302)));
			// The top calls keep the order 2, 1, and a limit of 1 keeps only episode 2's item.
			assertEquals(Arrays.asList(2, 1), client.selectTopAiiIdsByAlbumId(301));
			assertEquals(Arrays.asList(130000102), episodeItemIds(client.selectTopVarietiesByAlbumId(301, 1)));
		}
	}

	@Test
	public void superAlbums() throws Exception {
		for (int pass = 0; pass < 2; pass++) {
			// The super album's own id list still includes hidden 104.
			assertEquals(Arrays.asList(101, 104), client.getSuperAlbumBySuperAlbumId(10000001).getAlbumIds());
			// 104 is hidden and left out
			assertEquals(Arrays.asList(101), albumIds(client.getSuperAlbum_AlbumInfoesBySuperAlbumId(10000001)));
		}
		// Super album id 0 gives an empty list even from a new client with no app set, so that id
		// never leads to a request.
		assertTrue(newClient().getSuperAlbum_AlbumInfoesBySuperAlbumId(0).isEmpty());
	}

	@Test
	public void persons() {
		for (int pass = 0; pass < 2; pass++) {
			PersonDetail person = client.getPersonDetailByPersonId(1);
			assertEquals("成龙", person.getName());
			// Birthday and jobs come back as ready-made strings, and several jobs are joined with
			// a comma, as person 5's value shows.
			assertEquals("1954年04月07", person.getBirthdayStr());
			assertEquals("演员", person.getJobsStr());
			Map<Integer, PersonDetail> map = client.getPersonDetailsByPersonIds(Arrays.asList(5, 999));
			assertEquals("导演,制片人", map.get(5).getJobsStr());
			assertNull(map.get(999));
			List<PersonDetail> list = client.getPersonDetailListByPersonIds(Arrays.asList(5, 999, 1));
			assertEquals("张艺谋", list.get(0).getName());
			assertNull(list.get(1));
			assertEquals("成龙", list.get(2).getName());
			assertEquals(Arrays.asList(101, 103, 201), client.getAlbumIdsByPersonId(2));
			assertEquals(Arrays.asList(1, 3), client.getAlbumItemInfoIdsByPersonId(11));
			assertEquals("翠平", client.getPersonRolesByAlbumId(201).get(4));
			List<PrizeDetail> prizes = client.getPersonPrizesByPersonId(5);
			assertEquals("最佳导演", prizes.get(0).getPrizeName());
			assertEquals("金像奖", client.getAlbumPrizesByAlbumId(102).get(0).getCeremonyName());
			// An album without prizes gives null, not an empty list.
			assertNull(client.getAlbumPrizesByAlbumId(101));
		}
		assertNull(client.getPersonDetailByPersonId(0));
		assertNull(client.getPersonRolesByAlbumId(0));
		assertNull(client.getPersonPrizesByPersonId(-1));
	}

	@Test
	public void largestIds() {
		// Run once with no pass loop; each value is the largest id in the data, such as album 402,
		// the last id in allAlbumsOfAChannel's list.
		assertEquals(402, client.getMaxAlbumId());
		assertEquals(21, client.getMaxPersonId());
		assertEquals(4, client.getMaxAiiId());
	}

	@Test
	public void playlistJump() {
		// A matching playlist and item give the album id to jump to; any other item, or a negative
		// playlist id, gives 0.
		assertEquals(101, client.needJump2Album(5101, 55457150));
		assertEquals(0, client.needJump2Album(5101, 1));
		assertEquals(0, client.needJump2Album(-1, 55457150));
	}

	@Test
	public void appNameRequired() throws Exception {
		AlbumTopServiceClient noApp = newClient();
		try {
			noApp.getAlbumIdsBySameActor(102);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		// A blank app name counts as missing and is rejected as well.
		noApp.setApp(" ");
		try {
			noApp.getItemIdsByAlbumId(102);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		// No cache entry for album 102's item ids shows the second request was refused before the
		// service could fill memcached.
		assertNull("no request reached the service", memcached.get(MemcachedPrefix.albumId_itemIds(102)));
	}

	@Test
	public void cacheSideWriters() {
		// The 2500 ids are split over three block keys, each named from the prefix plus "key_" and
		// a block number. The prefix key itself holds the JSON list of those block keys.
		List<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < 2500; i++) {
			ids.add(i);
		}
		MemcachedKey.set(ids, memcached, "_test_ids_", null);
		assertEquals("[\"_test_ids_key_0\",\"_test_ids_key_1\",\"_test_ids_key_2\"]", memcached.get("_test_ids_"));
		assertEquals(ids, MemcachedKey.get(memcached, "_test_ids_"));

		List<PayInfo> payInfoes = new ArrayList<PayInfo>();
		for (int i = 1; i <= 700; i++) {
			PayInfo payInfo = new PayInfo();
			payInfo.setAlbumId(i);
			payInfo.setPrice(i % 7);
			payInfoes.add(payInfo);
		}
		MemcachedKeyEx.set(payInfoes, memcached, "_test_pay_", null, PayInfo.class, 300);
		List<PayInfo> read = MemcachedKeyEx.get(memcached, "_test_pay_", PayInfo.class);
		assertEquals(700, read.size());
		// Entry 698 holds album 699, whose price is 699 % 7 = 6, so the order survived the split.
		assertEquals(699 % 7, read.get(698).getPrice());

		List<AlbumItem> items = new ArrayList<AlbumItem>();
		for (int episode = 1; episode <= 3; episode++) {
			AlbumItem item = new AlbumItem(130000020 + episode, 201, new java.util.Date(), episode);
			// opTime is 10, 20 and 30 for episodes 1 to 3, so index 2 must read back 30.
			item.setOpTime(episode * 10);
			items.add(item);
		}
		MemcachedKeyEx.setJsonable(items, memcached, "_test_items_", null, AlbumItem.class, 2);
		assertEquals(itemIds(items), itemIds(MemcachedKeyEx.get(memcached, "_test_items_", AlbumItem.class)));
		assertEquals(30, MemcachedKeyEx.get(memcached, "_test_items_", AlbumItem.class).get(2).getOpTime());
	}

	@Test
	public void cachedAbsenceAndMissingBlocks() {
		// "NULL" is a cached absence: the episode exists, but the cache says none
		memcached.set(MemcachedPrefix.variety(301, 130000102), MemcachedPrefix.NULL, null);
		assertNull(client.getVarietyByItemId(301, 130000102));
		// A cached NULL for the same-actor list gives an empty list, while the NULL variety above
		// gives null.
		memcached.set(MemcachedPrefix.recommend_sameActor(101), MemcachedPrefix.NULL, null);
		assertTrue(client.getAlbumIdsBySameActor(101).isEmpty());

		// Only block key_0 exists, although the index names both key_0 and key_1.
		memcached.set("_test_gap_key_0", "[1,2]", null);
		memcached.set("_test_gap_", "[\"_test_gap_key_0\",\"_test_gap_key_1\"]", null);
		// One missing block makes the whole read fail: MemcachedKey gives an empty list and
		// MemcachedKeyEx gives null, not the partial [1,2].
		assertTrue(MemcachedKey.get(memcached, "_test_gap_").isEmpty());
		assertNull(MemcachedKeyEx.get(memcached, "_test_gap_", Integer.class));
	}
}
