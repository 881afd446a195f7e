/*
 * Exercises a live AlbumTopServiceClient, configured from a properties URL, against known data.
 * main builds one instance and runs test() twice, and test() runs person and
 * getTopAlbumIdsByAreaIds. The other private methods each call client queries with fixed ids and
 * assert counts or field values expected from the backing data. Their results depend on that data
 * rather than on anything set up here.
 */
package com.eltevel.albumtop.client;

import com.eltevel.albumtop.model.AlbumItem;
import com.eltevel.albumtop.model.ChannelType;
import com.eltevel.albumtop.model.SuperAlbum;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import junit.framework.Assert;

import org.apache.log4j.Logger;

public class ClientTest {
	private static final Logger log = Logger.getLogger(ClientTest.class);
	/**
	 * Each ClientTest builds its own client from the properties location given here.
	 */
	private AlbumTopServiceClient client = new AlbumTopServiceClient(
			"http://config.example/albumtop/client_mc.properties");

	/**
	 * Both passes of test() use the same instance and the same client.
	 */
	public static void main(String[] args) {
		ClientTest test = new ClientTest();
		test.test();
		test.test();
	}

	public ClientTest() {
		// The app name is set in the constructor, before main runs any query.
		client.setApp("clientTest");
	}

	private void test() {
		person();
		getTopAlbumIdsByAreaIds();
	}

	private void person(){}
	private void getTopAlbumIdsByAreaIds() {
		// Passes the channel value of ChannelType._30电视剧 with arguments 2 and -1 and only logs the
		// result, with no assertion.
		log.info(client.getTopIdsByAreaIds(ChannelType._30电视剧.toInt(),2, -1));
	}
	private void searchAlbumIds(){
		// The result of this first query is discarded. Only the searchAlbumIds call below is
		// asserted, and it expects exactly 2 ids.
		client
		.selectTopAlbumInfoesYesterday(ChannelType._30电视剧.toInt(), 2,
				null, null);
		Assert.assertEquals(2, client.searchAlbumIds(ChannelType._30电视剧.toInt(), -1,
				-1, -1, -1, -1, -1, 0,2,null).size());
	}
	private void 百度APP() {
		int albumId = 0;
		int channelId = 22;

		// These calls and getter reads keep no results; they only exercise the methods for album 0
		// and channel 22.
		client.getItemIdsByAlbumId(albumId);
		List<AlbumInfo> varietyItems = client.getVarietiesByAlbumId(albumId);
		for (AlbumInfo albumInfo : varietyItems) {
			albumInfo.getItemId();
			albumInfo.getItemShortDesc();
			albumInfo.getPublishDate();
			albumInfo.getHdType();
		}

		// 播放排行榜
		client.getTopAlbumsByPlaytimes(channelId, 3);

	}

	private void albumItem() {
		List<AlbumItem> albumItems = client.getAlbumItemsByAlbumId(61323);
		// Needs at least five items for album 61323. get(4) throws IndexOutOfBoundsException with
		// fewer, before any time assertion runs.
		AlbumItem albumItem01 = albumItems.get(0);
		AlbumItem albumItem02 = albumItems.get(4);
		Assert.assertEquals(90, albumItem01.getOpTime());
		Assert.assertEquals(240, albumItem01.getEdTime());
		Assert.assertEquals(180, albumItem02.getOpTime());
		Assert.assertEquals(7260, albumItem02.getEdTime());
	}

	private void sales() {
		client.getTopDatesByAlbumIds(Arrays.asList(40106, 50106, 50107));
	}

	private void statistic() {
		Assert.assertEquals(19, client.getAllAlbum4Statistics().size());
	}

	private void needJump2Album() {
		// Expects album 50001 for playlist 4 with owner 55457150, and 0 when both ids are -1.
		Assert.assertEquals(50001, client.needJump2Album(4, 55457150));
		Assert.assertEquals(0, client.needJump2Album(-1, -1));
	}

	private void getAlbumIdsByPlaylistId() {
	}

	private void payment() {
		// Album 61307 is expected to require payment and album 61306 not to.
		Assert.assertTrue(client.getAlbumInfoByAlbumId(61307).isNeedMoney());
		Assert.assertFalse(client.getAlbumInfoByAlbumId(61306).isNeedMoney());
	}

	private void cartoon() {
		AlbumInfo ai = client.getAlbumInfoByAlbumId(66540);
		Assert.assertEquals(true, ai.isOnly());
	}

	private void superAlbum() {
		// Prints each album's id and search navigation value before asserting the album-id counts
		// of super albums 10000068 and 10000066.
		for (AlbumInfo ai : client.getSuperAlbum_AlbumInfoesBySuperAlbumId(10000068)) {
			System.out.println(ai.getAlbumId() + "," + ai.getSearchNav());}
				Assert.assertEquals(1, client.getSuperAlbumBySuperAlbumId(10000068).getAlbumIds()
						.size());
				Assert.assertEquals(2, client.getSuperAlbumBySuperAlbumId(10000066).getAlbumIds()
						.size());
				Assert.assertEquals(2, client.getSuperAlbumBySuperAlbumId(10000066).getAlbumIds()
						.size());
	}

	private void getItemIdsByAlbumId() {
		List<Integer> itemIds = client.getItemIdsByAlbumId(51247);
		// Expects 13 item ids for album 51247 and 2 album-item-info ids for album 61242.
		Assert.assertEquals(13, itemIds.size());
		Assert.assertEquals(2, client.getAiiIdsByAlbumId(61242).size());
	}

	private void api() {
		// The time bounds are passed as literal text in "yyyy-MM-dd HH:mm:ss" form.
		Assert.assertTrue(client.selectAlbumIdsBetweenModifyTime("2011-06-28 00:00:00",
				"2011-06-29 00:00:00").size() > 0);
		Assert.assertTrue(client.getExistsCategories(30).size() > 0);
		Assert.assertTrue(client.getExistsAreas(30).size() > 0);
		Assert.assertTrue(client.getExistsYears(30).size() > 0);
	}

	private void getDailyUpdate() {
		// Prints each day's date and entry count, then every entry, first for varieties and then
		// for TV, on the same date.
		for (DailyUpdate dailyUpdate : client.getDailyUpdateVarieties("2010-07-27")) {
			List<DailyUpdateOne> ones = dailyUpdate.getDailyUpdateOnes();
			System.out.println(dailyUpdate.getDate() + "," + ones.size());
			for (DailyUpdateOne one : ones) {
				System.out.println(one);
			}
		}
		for (DailyUpdate dailyUpdate : client.getDailyUpdateTv("2010-07-27")) {
			List<DailyUpdateOne> ones = dailyUpdate.getDailyUpdateOnes();
			System.out.println(dailyUpdate.getDate() + "," + ones.size());
			for (DailyUpdateOne one : ones) {
				System.out.println(one);
			}
		}
	}
	

	private void getTopAlbumsByPlaytimes() {
		List<AlbumInfo> list = null;
		// Logs the channel 31 top-10 ranking, then the same ranking from the Hd variant.
		list = client.getTopAlbumsByPlaytimes(31, 10); // 视频类专辑
		for (AlbumInfo albumInfo : list) {
			log.info(albumInfo);
		}
		list = client.getTopAlbumsByPlaytimesHd(31, 10); // 高清类专辑
		for (AlbumInfo albumInfo : list) {
			log.info(albumInfo);
		}
	}

	private void getAlbumInfoById() {
		AlbumInfo albumLetv = client.getAlbumInfoByAlbumId(66500);
		// Album 66500 is expected to be a partner album whose getAlbumIdLetv value is 2666.
		Assert.assertEquals(true, albumLetv.isPartner());
		Assert.assertEquals(2666, albumLetv.getAlbumIdLetv());
	}

	private void getAlbumsUpFastest() {
		// Prints the 10 fastest-rising albums for each of channels 22, 30 and 31.
		for (AlbumInfo albumInfo : client.getAlbumsUpFastest(22, 10)) {
			System.out.println(albumInfo);
		}
		for (AlbumInfo albumInfo : client.getAlbumsUpFastest(30, 10)) {
			System.out.println(albumInfo);
		}
		for (AlbumInfo albumInfo : client.getAlbumsUpFastest(31, 10)) {
			System.out.println(albumInfo);
		}
	}

	private void getRecommend() {
		// Expects 4 same-actor albums for 67159 and 1 same-director album for 67331, both with
		// limit 8. It also expects exactly 6 results from getRecommendNew(31, 2, 6).
		Assert.assertEquals(4, client.getAlbumInfoesBySameActor(67159, 8).size());
		Assert.assertEquals(1, client.getAlbumInfoesBySameDirector(67331, 8).size());
		List<AlbumInfo> list = client.getRecommendNew(31, 2, 6);
		Assert.assertEquals(6, list.size());
		for (AlbumInfo ai : list) {
			log.info(ai.getAlbumName());
		}
	}

	private void getTopAlbums() {
		for (AlbumInfo albumInfo : client.getTopAlbums电信高清(30, 6)) {
			System.out.println(albumInfo);
		}
	}

	private void getAlbumIdByItemId() {
		// Item 45 is expected to have no album id (null), while item 910 is expected to map to 4
		// albums.
		Assert.assertNull(client.getAlbumIdByItemId(45));
		List<Integer> albumIds = client.getAlbumIdsByItemId(910);
		Assert.assertEquals(4, albumIds.size());
	}

	private void getItemIdsWithCopyright() {
		Assert.assertTrue(client.getItemIdsWithCopyright(true).size() > 0);
		Assert.assertTrue(client.getItemIdsWithCopyright(false).size() > 0);
	}

	private void search() {
		List<AlbumItem4Search> albumItems = client.getVarieties4Search();
		// Checks each search entry point in turn. For album 51247 the update text must equal the
		// given string.
		Assert.assertTrue(albumItems.size() > 0);
		for (AlbumItem4Search albumItem : albumItems) {
			System.out.println("11:" + albumItem);
		}

		Assert.assertEquals(2, client.getVarieties4Search(61242).size());

		Collection<SuperAlbum> superAlbums = client.getSuperAlbums4Search();
		for (SuperAlbum superAlbum : superAlbums) {
			System.out.println(superAlbum);
		}

		Collection<AlbumInfo> albums = client.getAlbums4Search();
		for (AlbumInfo albumInfo : albums) {
			if (51247 == albumInfo.getAlbumId()) {
				Assert.assertEquals("更新：第13集",albumInfo.getUpdate());
			}
		}

	}

	private void getAlbumInfoesByAlbumIds() {
		List<AlbumInfo> list = null;

		List<Integer> albumIds = new LinkedList<Integer>();
		albumIds.add(51190);
		// Looks up a one-element id list and logs the directors, then logs varieties for
		// album-item-info ids 8 and 1.
		for (AlbumInfo albumInfo : client.getAlbumInfoesByAlbumIds(albumIds)
				.values()) {
			log.info(albumInfo.getDirectors());
		}

		for (AlbumInfo albumInfo : client.getVarietiesByAlbumItemInfoIds(
				Arrays.asList(8, 1)).values()) {
			log.info(albumInfo);
		}
	}

}
