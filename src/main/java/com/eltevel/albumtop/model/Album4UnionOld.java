/*
 * Copies eight Album fields (name, short description, category and actor names, picture, cover and
 * play URLs, play count) into a plain bean. Unlike Album4Union, the cover URL keeps the name
 * coverUrl, and the class carries no id or item fields.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.lang.BaseObject;

import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class Album4UnionOld extends BaseObject<Album4UnionOld> {
	private static final long serialVersionUID = 8749771204720317396L;
	private static final Logger log = Logger.getLogger(Album4UnionOld.class);
	private String albumName;
	private String albumShortDesc;
	private List<String> categoryNames = new LinkedList<String>();
	private String albumPicUrl;
	private List<String> actorNames = new LinkedList<String>();
	private String coverUrl;
	private String playUrl;
	private int playtimes;
	public Album4UnionOld() {
	}

	/**
	 * The category and actor lists are the album's own list objects and are not copied, so changes
	 * to them are shared with the album.
	 */
	public Album4UnionOld(Album album) {
		this.albumName = album.getAlbumName();
		this.albumShortDesc = album.getAlbumShortDesc();
		this.categoryNames = album.getCategoryNames();
		this.albumPicUrl = album.getAlbumPicUrl();
		this.actorNames = album.getActorNames();
		this.coverUrl = album.getCoverUrl();
		this.playUrl = album.getPlayUrl();
		this.playtimes = album.getPlaytimes();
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

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getPlayUrl() {
		return playUrl;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	public int getPlaytimes() {
		return playtimes;
	}

	public void setPlaytimes(int playtimes) {
		this.playtimes = playtimes;
	}
}
