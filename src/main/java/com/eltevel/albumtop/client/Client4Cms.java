/*
 * Builds album lists for one channel on top of a shared AlbumTopServiceClient. getTopAlbums电信高清
 * runs up to two searches. The first uses HdType._2_480p, and if it falls short the second uses
 * HdType._1_360p to fill the gap. The other methods put their arguments into a parameter map, send
 * it with httpGet, parse the JSON into Result and return the matching list. No method keeps state
 * between calls; the client given to the constructor is used for every request.
 */
package com.eltevel.albumtop.client;

import com.eltevel.albumtop.model.CartoonTypeEnum;
import com.eltevel.albumtop.model.Category;
import com.eltevel.albumtop.model.ChannelType;
import com.eltevel.albumtop.model.HdType;
import com.eltevel.albumtop.model.SerialEnum;
import com.eltevel.albumtop.model.SortType;
import com.eltevel.utils.json.JsonTool;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class Client4Cms {
	private static final Logger log = Logger.getLogger(Client4Cms.class);
	private AlbumTopServiceClient client;

	public Client4Cms(AlbumTopServiceClient client) {
		this.client = client;
	}

	/**
	 * Returns at most rows albums sorted by SortType._1_人气最旺. For example, with rows 6 and 4
	 * albums from the 480p search, those 4 ids are recorded. Then 360p results are appended,
	 * skipping ids already present, until the list holds 6 or the second search runs out.
	 */
	public List<AlbumInfo> getTopAlbums电信高清(int channelId, int rows) {
		ChannelType channelType = ChannelType.value2Obj(channelId);
		List<AlbumInfo> albums = client.searchAlbums(channelType, Category.all,
				CartoonTypeEnum.NULL.toInt(), SerialEnum.NULL.toInt(), null,
				-1, HdType._2_480p, SortType._1_人气最旺, rows, false, false, null);

		// Returning early avoids the second search. Later steps call albums.add, so the list
		// returned by searchAlbums has to accept additions.
		if (albums.size() >= rows) {
			return albums;
		}

		Set<Integer> albumIds = new HashSet<Integer>(rows);
		for (AlbumInfo ai : albums) {
			albumIds.add(ai.getAlbumId());
		}
		for (AlbumInfo ai : client.searchAlbums(channelType, Category.all,
				CartoonTypeEnum.NULL.toInt(), SerialEnum.NULL.toInt(), null,
				-1, HdType._1_360p, SortType._1_人气最旺, rows, false, false, null)) {
			if (albumIds.contains(ai.getAlbumId())) {// 过滤已经存在的
				continue;
			}
			albums.add(ai);
			// The list starts below rows and grows by one per add, so the equality check is enough
			// to stop at exactly rows.
			if (albums.size() == rows) {
				break;
			}
		}
		return albums;

	}

	/**
	 * Sends cid and rows as GET parameters and returns the album list unpacked from the parsed
	 * Result.
	 */
	public List<AlbumInfo> getAlbumsUpFastest(int channelId, int rows) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("cid", channelId);
		params.put("rows", rows);
		return JsonTool.readValue(client.httpGet(params),
				Result.class).getAlbumInfoesWithEx();
	}

	public List<AlbumInfo> getTopAlbumsByPlaytimesHd(int channelId, int rows) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("cid", channelId);
		params.put("rows", rows);
		return JsonTool.readValue(client.httpGet(params),
				Result.class).getAlbumInfoesWithEx();
	}

	/**
	 * The date string goes to the request as given, with no parsing or format check here.
	 */
	public List<DailyUpdate> getDailyUpdateTv(String date) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("date", date);
		return JsonTool.readValue(client.httpGet(params),
				Result.class).getDailyUpdatesWithEx();
	}

	public List<DailyUpdate> getDailyUpdateVarieties(String date) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("date", date);
		return JsonTool.readValue(client.httpGet(params),
				Result.class).getDailyUpdatesWithEx();
	}

}
