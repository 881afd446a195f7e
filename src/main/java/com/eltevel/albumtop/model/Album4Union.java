/*
 * Copies a fixed set of Album fields into a plain bean with getters and setters, including a few
 * item-level fields (itemId, publish date, item descriptions and picture). The constructor taking
 * an Album is the only place data flows in. After that the object is read or changed through its
 * accessors alone.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.bean.BaseModel;

import java.util.LinkedList;
import java.util.List;

import javax.persistence.Id;

import org.apache.log4j.Logger;

public class Album4Union extends BaseModel<Album4Union> {
	private static final long serialVersionUID = 8502301052963111747L;
	private static final Logger log = Logger.getLogger(Album4Union.class);
	/**
	 * Marks albumId as the persistence identifier.
	 */
	@Id
	private int albumId;
	private String albumName;
	private String albumPicUrl;
	private String albumShortDesc;
	private int totalNum;
	private int hdType;
	/**
	 * These empty lists apply only to the no-arg constructor. The Album constructor replaces them
	 * with the album's own lists.
	 */
	private List<String> directorNames = new LinkedList<String>();
	private List<String> actorNames = new LinkedList<String>();
	private List<String> categoryNames = new LinkedList<String>();
	private String areaName;
	private int year;
	private String albumDesc;
	private int playtimes;
	private int digTimes;
	private String update;
	private String albumUrl;
	private String playUrl;
	private boolean serial;
	private boolean isPartner;
	public Album4Union() {
	}

	/**
	 * The name lists are assigned by reference, not copied, so a later change to the album's
	 * director, actor, category or guest list shows up here too, and the reverse. album.getArea()
	 * must be non-null or this throws NullPointerException. albumUrl is filled from the album's
	 * cover URL, and hdType from its int form.
	 */
	public Album4Union(Album album) {
		this.albumId = album.getAlbumId();
		this.albumName = album.getAlbumName();
		this.albumPicUrl = album.getAlbumPicUrl();
		this.albumShortDesc = album.getAlbumShortDesc();
		this.totalNum = album.getTotalNum();
		this.hdType = album.getHdTypeInt();
		this.directorNames = album.getDirectorNames();
		this.actorNames = album.getActorNames();
		this.categoryNames = album.getCategoryNames();
		this.areaName = album.getArea().getName();
		this.year = album.getYear();
		this.albumDesc = album.getAlbumDesc();
		this.playtimes = album.getPlaytimes();
		this.digTimes = album.getDigTimes();
		this.update = album.getUpdate();
		this.playUrl = album.getPlayUrl();
		this.serial = album.isSerial();
		this.isPartner = album.isPartner();
		this.guests = album.getGuestNames();
		this.itemId = album.getItemId();
		this.publishDate = album.getPublishDate();
		this.itemShortDesc = album.getItemShortDesc();
		this.itemDesc = album.getItemDesc();
		this.itemPicUrl = album.getItemPicUrl();
		this.albumUrl = album.getCoverUrl();
	}

	public String getAlbumName() {
		return albumName;
	}

	public void setAlbumName(String albumName) {
		this.albumName = albumName;
	}

	public String getAlbumShortDesc() {
		return albumShortDesc;
	}

	public void setAlbumShortDesc(String albumShortDesc) {
		this.albumShortDesc = albumShortDesc;
	}


	public List<String> getCategoryNames() {
		return categoryNames;
	}

	public void setCategoryNames(List<String> categoryNames) {
		this.categoryNames = categoryNames;
	}

	public String getAlbumPicUrl() {
		return albumPicUrl;
	}

	public void setAlbumPicUrl(String albumPicUrl) {
		this.albumPicUrl = albumPicUrl;
	}

	public int getPlaytimes() {
		return playtimes;
	}

	public void setPlaytimes(int playtimes) {
		this.playtimes = playtimes;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public int getHdType() {
		return hdType;
	}

	public void setHdType(int hdType) {
		this.hdType = hdType;
	}

	public List<String> getDirectorNames() {
		return directorNames;
	}

	public void setDirectorNames(List<String> directorNames) {
		this.directorNames = directorNames;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public String getAlbumDesc() {
		return albumDesc;
	}

	public void setAlbumDesc(String albumDesc) {
		this.albumDesc = albumDesc;
	}

	public int getDigTimes() {
		return digTimes;
	}

	public void setDigTimes(int digTimes) {
		this.digTimes = digTimes;
	}

	public String getUpdate() {
		return update;
	}

	public void setUpdate(String update) {
		this.update = update;
	}

	public String getPlayUrl() {
		return playUrl;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	public int getAlbumId() {
		return albumId;
	}

	public void setAlbumId(int albumId) {
		this.albumId = albumId;
	}

	public List<String> getActorNames() {
		return actorNames;
	}

	public void setActorNames(List<String> actorNames) {
		this.actorNames = actorNames;
	}

	/**
	 * Set from album.getGuestNames() in the Album constructor and otherwise empty.
	 */
	private List<String> guests = new LinkedList<String>();
	public List<String> getGuests() {
		return guests;
	}

	public void setGuests(List<String> guests) {
		this.guests = guests;
	}
	/**
	 * Holds the album's item id; stays 0 after the no-arg constructor.
	 */
	private int itemId;
	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}
	private String publishDate;
	public String getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}
	private String itemShortDesc;
	public String getItemShortDesc() {
		return itemShortDesc;
	}

	public void setItemShortDesc(String itemShortDesc) {
		this.itemShortDesc = itemShortDesc;
	}

	private String itemDesc;
	public String getItemDesc() {
		return itemDesc;
	}

	public void setItemDesc(String itemDesc) {
		this.itemDesc = itemDesc;
	}
	private String itemPicUrl;
	
	public String getItemPicUrl() {
		return itemPicUrl;
	}

	public void setItemPicUrl(String itemPicUrl) {
		this.itemPicUrl = itemPicUrl;
	}

	public String getAlbumUrl() {
		return albumUrl;
	}

	public void setAlbumUrl(String albumUrl) {
		this.albumUrl = albumUrl;
	}

	public boolean isSerial() {
		return serial;
	}

	public void setSerial(boolean serial) {
		this.serial = serial;
	}

	/**
	 * The field is named isPartner, but the accessors isPartner and setPartner make the bean
	 * property "partner".
	 */
	public boolean isPartner() {
		return isPartner;
	}

	public void setPartner(boolean isPartner) {
		this.isPartner = isPartner;
	}
	
}
