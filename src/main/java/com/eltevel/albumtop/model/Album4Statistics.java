/*
 * Takes an album's id, name, channel and play count from an AlbumInfo at construction and holds
 * them read-only. Only the item id list can be replaced afterwards, through its setter.
 */
package com.eltevel.albumtop.model;

import com.eltevel.albumtop.client.AlbumInfo;
import com.eltevel.utils.bean.BaseModel;

import java.util.LinkedList;
import java.util.List;

import javax.persistence.Id;

/**
 * Statistics view of one album. itemIds is not filled here; Client4Statistics sets it after
 * construction.
 */
public class Album4Statistics extends BaseModel<Album4Statistics> {
	private static final long serialVersionUID = -8230964165791433207L;

	@Id
	private int albumId;
	private String albumName;
	private int channelId;
	private int playtimes;
	/**
	 * Starts empty, so getItemIds returns an empty list, not null, until setItemIds runs.
	 */
	private List<Integer> itemIds = new LinkedList<Integer>();

	/**
	 * ai must not be null.
	 */
	public Album4Statistics(AlbumInfo ai) {
		this.albumId = ai.getAlbumId();
		this.albumName = ai.getAlbumName();
		this.channelId = ai.getChannelId();
		this.playtimes = ai.getPlaytimes();
	}

	public int getAlbumId() {
		return albumId;
	}

	public String getAlbumName() {
		return albumName;
	}

	public int getChannelId() {
		return channelId;
	}

	public int getPlaytimes() {
		return playtimes;
	}

	public List<Integer> getItemIds() {
		return itemIds;
	}

	/**
	 * Keeps the given list itself, not a copy.
	 */
	public void setItemIds(List<Integer> itemIds) {
		this.itemIds = itemIds;
	}
}
