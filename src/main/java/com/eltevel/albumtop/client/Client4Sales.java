/*
 * Turns AlbumInfo records from the shared client into AlbumSales objects and fetches per-album
 * date data over HTTP. getAllAlbumSales converts every album. The three keyed methods look albums
 * up by album, playlist or item id and attach each album's item ids with a separate client call.
 * Ids whose lookup yields no AlbumInfo are skipped, so a returned map can hold fewer keys than the
 * input collection.
 */
package com.eltevel.albumtop.client;

import com.eltevel.albumtop.model.AlbumSales;
import com.eltevel.utils.json.JsonTool;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class Client4Sales {
	private static final Logger log = Logger.getLogger(Client4Sales.class);
	private AlbumTopServiceClient client;

	public Client4Sales(AlbumTopServiceClient client) {
		this.client = client;
	}

	public List<AlbumSales> getAllAlbumSales() {
		List<AlbumSales> list = new LinkedList<AlbumSales>();
		for (AlbumInfo ai : client.getAllAlbumInfoes()) {
			AlbumSales album = new AlbumSales(ai);
			list.add(album);
		}
		return list;
	}

	/**
	 * Wraps the single id in a one-element list and picks that id's entry from the result. Map.get
	 * gives null when the response has no entry for the id.
	 */
	public LinkedHashMap<String, Integer> getTopDatesByAlbumIds(int albumId) {
		return getTopDatesByAlbumIds(Arrays
				.asList(albumId)).get(albumId);
	}

	public Map<Integer, LinkedHashMap<String, Integer>> getTopDatesByAlbumIds(
			Collection<Integer> albumIds) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The ids are sent as one comma-joined string, for example 40106, 50106 and 50107 become
		// "40106,50106,50107". An empty collection yields an empty string.
		params.put("aids", StringUtils.join(albumIds, ','));
		return JsonTool.readValue(client.httpGet(params),
				Result.class).getTopDates();
	}

	/**
	 * @param albumIds
	 * @return 对传入的参数重新排列
	 */
	public Map<Integer, AlbumSales> getAlbumSalesByAlbumIds(Collection<Integer> albumIds) {
		Map<Integer, AlbumInfo> map = client
				.getAlbumInfoesByAlbumIds(albumIds);
		// The result is keyed by each AlbumInfo's own album id, not by the caller's ids, and null
		// values from the lookup map are skipped.
		Map<Integer, AlbumSales> ret = new HashMap<Integer, AlbumSales>(
				map.size());
		for (AlbumInfo ai : map.values()) {
			if (ai == null) {
				continue;
			}
			AlbumSales album = new AlbumSales(ai);
			// Makes one getItemIdsByAlbumId call per album found, so the request count grows with
			// the input size.
			album.setItemIds(client.getItemIdsByAlbumId(album.getAlbumId()));
			ret.put(ai.getAlbumId(), album);
		}
		return ret;
	}

	/**
	 * @param playlistIds
	 * @return 对传入的参数重新排列
	 */
	public Map<Integer, AlbumSales> getAlbumSalesByPlaylistIds(
			Collection<Integer> playlistIds) {
		// Keyed by playlist id. Two playlists resolving to the same album each get their own
		// AlbumSales object.
		Map<Integer, AlbumSales> map = new HashMap<Integer, AlbumSales>(playlistIds.size());
		for (Integer playlistId : playlistIds) {
			AlbumInfo ai = client.getAlbumInfoByPlaylistId(playlistId);
			if(ai==null){
				continue;
			}
			AlbumSales album = new AlbumSales(ai);
			album.setItemIds(client.getItemIdsByAlbumId(album.getAlbumId()));
			map.put(playlistId, album);
		}
		return map;
	}

	/**
	 * Same pattern as the playlist variant, but the lookup and the result keys use item ids.
	 */
	public Map<Integer, AlbumSales> getAlbumSalesByItemIds(
			Collection<Integer> itemIds) {
		Map<Integer, AlbumSales> map = new HashMap<Integer, AlbumSales>(itemIds.size());
		for (Integer itemId : itemIds) {
			AlbumInfo ai = client.getAlbumInfoByItemId(itemId);
			if(ai==null){
				continue;
			}
			AlbumSales album = new AlbumSales(ai);
			album.setItemIds(client.getItemIdsByAlbumId(album.getAlbumId()));
			map.put(itemId, album);
		}
		return map;
	}

}
