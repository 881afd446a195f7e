/*
 * Holds the partner-side data of an album as a plain bean: the local albumId, the partner's ids
 * and code, a source type, a second picture url, an age group and a showing flag. It has no logic
 * beyond its getters and setters; any behaviour comes from BaseModel.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.bean.BaseModel;

public class AlbumPartner extends BaseModel<AlbumPartner> {

	private static final long serialVersionUID = -6146788395918190375L;

	private int albumId;
	private int aid;// partner's albumId
	private String acode;// partner table's aCode
	/**
	 * A plain int with no null handling, unlike AlbumItem, whose Integer setter maps null to 0.
	 */
	private int sourceType;
	private String albumBigPicUrl;// second picUrl
	private int paid;// partnerAlbumId
	private String agegroup;
	/**
	 * Stored as an int, not a boolean, so any value the caller supplies is kept as is.
	 */
	private int showing;// 是否上映

	public int getAlbumId() {
		return albumId;
	}

	public void setAlbumId(int albumId) {
		this.albumId = albumId;
	}

	public int getAid() {
		return aid;
	}

	public void setAid(int aid) {
		this.aid = aid;
	}

	public String getAcode() {
		return acode;
	}

	public void setAcode(String acode) {
		this.acode = acode;
	}

	public int getSourceType() {
		return sourceType;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	public String getAlbumBigPicUrl() {
		return albumBigPicUrl;
	}

	public void setAlbumBigPicUrl(String albumBigPicUrl) {
		this.albumBigPicUrl = albumBigPicUrl;
	}

	public int getPaid() {
		return paid;
	}

	public void setPaid(int paid) {
		this.paid = paid;
	}

	public String getAgegroup() {
		return agegroup;
	}

	public void setAgegroup(String agegroup) {
		this.agegroup = agegroup;
	}

	public int getShowing() {
		return showing;
	}

	public void setShowing(int showing) {
		this.showing = showing;
	}

}
