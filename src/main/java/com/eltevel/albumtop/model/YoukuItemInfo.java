/*
 * Serializable holder linking a string item id with an int item id and an album id. The album id
 * can be written through three setters. Two of them take an Integer and skip null, keeping the
 * earlier value.
 */
package com.eltevel.albumtop.model;

import java.io.Serializable;

public class YoukuItemInfo implements Serializable {
	private static final long serialVersionUID = 5850659956976867954L;

	// 优酷itemid
	private String youkuItemId;

	// 土豆itemid
	private int tudouItemId;

	/**
	 * Shared target of setTudouAlbumId, setAiiAlbumId and setAiAlbumId.
	 */
	private int tudouAlbumId;

	public String getYoukuItemId() {
		return youkuItemId;
	}

	public void setYoukuItemId(String youkuItemId) {
		this.youkuItemId = youkuItemId;
	}

	public int getTudouItemId() {
		return tudouItemId;
	}

	public void setToudouItemId(int tudouItemId) {
		this.tudouItemId = tudouItemId;
	}

	public int getTudouAlbumId() {
		return tudouAlbumId;
	}

	public void setTudouAlbumId(int tudouAlbumId) {
		this.tudouAlbumId = tudouAlbumId;
	}

	/**
	 * A null argument leaves tudouAlbumId unchanged instead of throwing on unboxing.
	 */
	public void setAiiAlbumId(Integer aiiAlbumId) {
		if (aiiAlbumId != null) {
			tudouAlbumId = aiiAlbumId;
		}
	}

	public void setAiAlbumId(Integer aiAlbumId) {
		if (aiAlbumId != null) {
			tudouAlbumId = aiAlbumId;
		}
	}
}
