package com.eltevel.albumtop.client;

import com.eltevel.albumtop.model.Album4Statistics;
import com.eltevel.utils.json.JsonTool;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class Client4Statistics {
	private static final Logger log = Logger
			.getLogger(Client4Statistics.class);
	private AlbumTopServiceClient client;

	public Client4Statistics(AlbumTopServiceClient client) {
		this.client = client;
	}

	public List<Album4Statistics> getAllAlbum4Statistics() {
		List<Album4Statistics> list = new LinkedList<Album4Statistics>();
		// Makes one getItemIdsByAlbumId call per album, so the number of calls equals the number
		// of albums returned.
		for (AlbumInfo ai : client.getAllAlbumInfoes()) {
			Album4Statistics album = new Album4Statistics(ai);
			album.setItemIds(client.getItemIdsByAlbumId(album.getAlbumId()));
			list.add(album);
		}
		return list;
	}

	public List<Integer> getItemIdsWithCopyright(boolean hasCopyright) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("hasCopyright", hasCopyright);
		// Unlike the other clients, this unpacks the ids with getIds rather than getIdsWithEx.
		return JsonTool.readValue(client
				.httpGet(params), Result.class).getIds();
	}

}
