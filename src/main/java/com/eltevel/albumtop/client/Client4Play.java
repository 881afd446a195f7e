/*
 * Answers two play-side queries through the shared client, each starting with a memcached lookup
 * under a key built by MemcachedPrefix. needJump2Album uses the cache entry only as a presence
 * test. getRecommendNew uses the cached JSON directly and falls back to an HTTP GET on a miss.
 */
package com.eltevel.albumtop.client;

import com.eltevel.utils.json.JsonTool;

import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class Client4Play {
	private static final Logger log = Logger.getLogger(Client4Play.class);
	private AlbumTopServiceClient client;

	public Client4Play(AlbumTopServiceClient client) {
		this.client = client;
	}

	/**
	 * Returns 0 when the owner has no cache entry or the playlist has no album ids. Otherwise it
	 * returns the first id yielded by iterating the playlist's album collection.
	 * getAlbumIdsByPlaylistId is called twice, once for the size check and once for the value.
	 */
	public int needJump2Album(int playlistId, int ownerId) {
		String json = (String) client.getMemCacheClient().get(
				MemcachedPrefix.playlist_ownerId(ownerId));
		if (json == null) {
			return 0;
		}

		if (client.getAlbumIdsByPlaylistId(playlistId).size() == 0) {
			return 0;
		}

		// the first album id of the playlist
		for (Integer albumId : client.getAlbumIdsByPlaylistId(playlistId)) {
			return albumId;
		}
		return 0;
	}

	public List<AlbumInfo> getRecommendNew(int channelId, int categoryId,
			int rows) {
		String json = (String) client.getMemCacheClient().get(
				MemcachedPrefix.recommendNew(channelId, categoryId, rows));
		// On a miss the fetched JSON is parsed but not written back to the cache here, so every
		// miss issues a request.
		if (null == json) {
			log.info("getRecommend cache not hit");
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("cid", channelId);
			params.put("categoryId", categoryId);
			params.put("rows", rows);

			json = client.httpGet(params);
		}
		return JsonTool.readValue(json, Result.class)
				.getAlbumInfoesWithEx();
	}
}
