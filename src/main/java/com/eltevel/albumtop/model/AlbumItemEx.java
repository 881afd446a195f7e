/*
 * Holds the extra view points of one album item, its story points and guest points, keyed by
 * albumId and itemId, and converts to and from JSON. getMap4Json always writes both ids and adds a
 * point list only when it is non-empty. equals and hashCode use only the two ids, the same way
 * AlbumItem does.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.json.JsonTool;
import com.eltevel.utils.json.Jsonable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.annotate.JsonIgnore;

public class AlbumItemEx implements Jsonable {

	@JsonIgnore
	public Map<String, Object> getMap4Json() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("itemId", itemId);
		map.put("albumId", albumId);
		if (CollectionUtils.isNotEmpty(storyPoints)) {
			map.put("storyPoints", storyPoints);
		}

		if (CollectionUtils.isNotEmpty(guestPoints)) {
			map.put("guestPoints", guestPoints);
		}

		return map;
	}

	public AlbumItemEx() {
	}

	/**
	 * The arguments are in the order albumId, itemId, the reverse of AlbumItem's constructor.
	 */
	public AlbumItemEx(int albumId, int itemId) {
		this.itemId = itemId;
		this.albumId = albumId;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + albumId;
		result = prime * result + itemId;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AlbumItemEx other = (AlbumItemEx) obj;
		if (albumId != other.albumId)
			return false;
		if (itemId != other.itemId)
			return false;
		return true;
	}

	private int itemId;
	private int albumId;
	private List<ViewPointModel> storyPoints = new LinkedList<ViewPointModel>();// 段子点
	private List<ViewPointModel> guestPoints = new LinkedList<ViewPointModel>();// 嘉宾点

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public int getAlbumId() {
		return albumId;
	}

	public void setAlbumId(int albumId) {
		this.albumId = albumId;
	}

	/**
	 * Blank input returns null rather than an empty list.
	 */
	public static ArrayList<AlbumItemEx> readValue2List(String json) {
		if (StringUtils.isBlank(json)) {
			return null;
		} else {
			return JsonTool.readValue2List(json, AlbumItemEx.class);
		}
	}

	/**
	 * The literal text "NULL" is treated like blank input and returns null.
	 */
	public static AlbumItemEx readValue(String json) {
		if (StringUtils.isBlank(json) || "NULL".equals(json)) {
			return null;
		} else {
			return JsonTool.readValue(json, AlbumItemEx.class);
		}
	}

	public List<ViewPointModel> getStoryPoints() {
		return storyPoints;
	}

	public void setStoryPoints(List<ViewPointModel> storyPoints) {
		this.storyPoints = storyPoints;
	}

	public List<ViewPointModel> getGuestPoints() {
		return guestPoints;
	}

	public void setGuestPoints(List<ViewPointModel> guestPoints) {
		this.guestPoints = guestPoints;
	}

}
