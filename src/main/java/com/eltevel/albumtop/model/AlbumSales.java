/*
 * Takes an album's id, name and needMoney flag from an AlbumInfo at construction. Only the item id
 * list can change afterwards.
 */
package com.eltevel.albumtop.model;

import com.eltevel.albumtop.client.AlbumInfo;
import com.eltevel.utils.bean.BaseModel;

import java.util.LinkedList;
import java.util.List;

import javax.persistence.Id;

/**
 * Sales view of one album. itemIds is not filled here; Client4Sales sets it after construction.
 */
public class AlbumSales extends BaseModel<AlbumSales> {
	private static final long serialVersionUID = 5406718850412837715L;

	@Id
	private int albumId;
	private String albumName;
	private boolean needMoney;
	/**
	 * Empty, not null, until setItemIds runs.
	 */
	private List<Integer> itemIds = new LinkedList<Integer>();

	/**
	 * ai must not be null.
	 */
	public AlbumSales(AlbumInfo ai) {
		this.albumId = ai.getAlbumId();
		this.albumName = ai.getAlbumName();
		// Copied once, so a later change to the AlbumInfo's flag does not show here.
		this.needMoney = ai.isNeedMoney();
	}

	public int getAlbumId() {
		return albumId;
	}

	public String getAlbumName() {
		return albumName;
	}

	public boolean isNeedMoney() {
		return needMoney;
	}

	public List<Integer> getItemIds() {
		return itemIds;
	}

	public void setItemIds(List<Integer> itemIds) {
		this.itemIds = itemIds;
	}
}
