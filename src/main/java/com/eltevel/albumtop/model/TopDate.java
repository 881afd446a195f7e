/*
 * Holds an album id, item id, date string and play count, with identity based only on the album
 * and item pair. equals and hashCode ignore id, date and playtimes. Two records for the same pair
 * with different dates or counts are therefore equal and fall on one key in hash-based
 * collections. main shows this with a CountHashMap and logs each key with its value.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.lang.BaseObject;
import com.eltevel.utils.lang.CountHashMap;

import java.util.Map;

import org.apache.log4j.Logger;

public class TopDate extends BaseObject<TopDate> {
	private static final long serialVersionUID = 2733601069030019443L;

	private static final Logger log = Logger.getLogger(TopDate.class);

	private int id;

	private int albumId;

	private int itemId;

	private String date;

	private int playtimes;

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// For albumId 1 and itemId 10000: 31*1+1 = 32, then 31*32+10000 = 10992.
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
		TopDate other = (TopDate) obj;
		if (albumId != other.albumId)
			return false;
		if (itemId != other.itemId)
			return false;
		return true;
	}

	public static void main(String[] args) {
		CountHashMap<TopDate> topDateMap = new CountHashMap<TopDate>();

		TopDate topDate01 = new TopDate(1, 10000);
		TopDate topDate02 = new TopDate(1, 10001);
		// topDate01 is added once and topDate02 twice, so the map ends with two distinct keys, and
		// both adds of topDate02 land on the same one.
		topDateMap.addCount(topDate01);
		topDateMap.addCount(topDate02);
		topDateMap.addCount(topDate02);

		for (Map.Entry<TopDate, Integer> entry : topDateMap.entrySet()) {
			log.info(entry.getKey() + "," + entry.getValue());
		}

	}

	public TopDate() {
	}

	public TopDate(int albumId, int itemId) {
		this.albumId = albumId;
		this.itemId = itemId;
	}

	public TopDate(int id, int albumId, int itemId, String date, int playtimes) {
		this.id = id;
		this.albumId = albumId;
		this.itemId = itemId;
		this.date = date;
		this.playtimes = playtimes;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getAlbumId() {
		return albumId;
	}

	public void setAlbumId(int albumId) {
		this.albumId = albumId;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getPlaytimes() {
		return playtimes;
	}

	public void setPlaytimes(int playtimes) {
		this.playtimes = playtimes;
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}
}
