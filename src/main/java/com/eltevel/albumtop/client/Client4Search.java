/*
 * Supplies search-side data: variety items, super albums and albums. For variety items and albums,
 * the id list is read from memcached as a bare JSON integer array. On a miss it comes from an HTTP
 * POST with no parameters, whose Result carries the ids. The ids are then resolved to AlbumInfo
 * records through the shared client.
 */
package com.eltevel.albumtop.client;

import com.eltevel.albumtop.model.SuperAlbum;
import com.eltevel.utils.json.JsonTool;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class Client4Search {
	private static final Logger log = Logger.getLogger(Client4Search.class);
	private AlbumTopServiceClient client;

	public Client4Search(AlbumTopServiceClient client) {
		this.client = client;
	}

	public List<AlbumItem4Search> getVarieties4Search() {
		List<Integer> aiiIds = null;
		String jsonAiiIds = (String) client.getMemCacheClient().get(
				MemcachedPrefix.searchportalAiiIds());
		// The two branches parse different shapes. A hit holds a plain JSON list of integers,
		// while the POST response is a whole Result object. The POST result is not stored back
		// into the cache here.
		if (null == jsonAiiIds) {
			log.info("getVarieties4Search cache not hit");
			jsonAiiIds = client.httpPost(new HashMap<String, Object>());
			aiiIds = JsonTool.readValue(jsonAiiIds, Result.class)
					.getIdsWithEx();
		} else {
			aiiIds = JsonTool.readValue2List(jsonAiiIds, Integer.class);
		}

		List<AlbumItem4Search> albumItems = new LinkedList<AlbumItem4Search>();
		// The order of the returned items follows the values() order of the map the client
		// returns.
		for (AlbumInfo ai : client.getVarietiesByAlbumItemInfoIds(aiiIds)
				.values()) {
			albumItems.add(new AlbumItem4Search(ai));
		}
		return albumItems;
	}

	/**
	 * Builds one AlbumItem4Search per AlbumInfo in the album's variety list, in list order. An
	 * empty list gives an empty result.
	 */
	public List<AlbumItem4Search> getVarieties4Search(int albumId) {
		List<AlbumItem4Search> albumItems = new LinkedList<AlbumItem4Search>();
		for (AlbumInfo ai : client.getVarietiesByAlbumId(albumId)) {
			albumItems.add(new AlbumItem4Search(ai));
		}
		return albumItems;
	}

	/**
	 * Posts an empty parameter map and returns the super albums carried in the parsed Result.
	 */
	public Collection<SuperAlbum> getSuperAlbums4Search() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		return JsonTool.readValue(client.httpPost(params),
				Result.class).getSuperAlbumsWithEx();
	}

	public Collection<AlbumInfo> getAlbums4Search() {
		List<Integer> albumIds = null;
		String jsonAlbumIds = (String) client.getMemCacheClient().get(
				MemcachedPrefix.searchportalAlbumIds());
		if (null == jsonAlbumIds) {
			log.info("getAlbums4Search cache not hit");
			jsonAlbumIds = client.httpPost(new HashMap<String, Object>());
			albumIds = JsonTool
					.readValue(jsonAlbumIds, Result.class).getIdsWithEx();
		} else {
			albumIds = JsonTool.readValue2List(jsonAlbumIds, Integer.class);
		}
		// Returns the values view of the lookup map rather than a separate list.
		return client.getAlbumInfoesByAlbumIds(albumIds).values();
	}

}
