/*
 * Holds a named list of album ids tied to a channel, and keeps its own id in a separate range by
 * adding a fixed offset. filterId, getOriginalId and isSuperAlbumId move ids into and out of that
 * range. setId and getId both pass through filterId, so a raw id given to the constructor still
 * comes back shifted. The is* checks compare channelId with ChannelType codes and are kept out of
 * JSON.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.bean.BaseModel;

import java.util.LinkedList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;

public class SuperAlbum extends BaseModel<SuperAlbum> {
	private static final long serialVersionUID = 4960333632477463668L;

	private static final int MAX_INT = 10000000;

	private int id;

	private String name;

	private int channelId;

	private List<Integer> albumIds = new LinkedList<Integer>();

	public SuperAlbum() {
	}

	public int getId() {
		return filterId(id);
	}

	/**
	 * Zero and negative ids pass through unchanged. 42 becomes 10000042, and 10000042 stays as it
	 * is, so a second call changes nothing. The threshold itself, 10000000, is not above it and
	 * becomes 20000000.
	 */
	public static int filterId(int id) {
		if (id <= 0) {
			return id;
		} else {
			return isSuperAlbumId(id) ? id : MAX_INT + id;
		}
	}

	/**
	 * Reverses the shift: 10000042 gives 42, while 42 is returned as it is.
	 */
	public static int getOriginalId(int id) {
		return isSuperAlbumId(id) ? id - MAX_INT : id;
	}

	public static boolean isSuperAlbumId(int id) {
		return id > MAX_INT;
	}

	@JsonIgnore
	@Override
	public String toString() {
		return "[id=" + id + ",channelId=" + channelId + ",name=" + name + ",albumIds=[" + albumIds + "]]";
	}

	public SuperAlbum(int id, String name, int channelId) {
		this.id = id;
		this.name = name;
		this.channelId = channelId;
	}

	@JsonIgnore
	public boolean isMovie() {
		return ChannelType._22电影.toInt() == channelId;
	}

	@JsonIgnore
	public boolean isTv() {
		return ChannelType._30电视剧.toInt() == channelId;
	}

	@JsonIgnore
	public boolean isVariety() {
		return ChannelType._31综艺.toInt() == channelId;
	}

	@JsonIgnore
	public boolean isCartoon() {
		return ChannelType._9动漫.toInt() == channelId;
	}

	@JsonIgnore
	public boolean isEdu() {
		return ChannelType._25教育.toInt() == channelId;
	}

	@JsonIgnore
	public boolean isMusic() {
		return ChannelType._14音乐.toInt() == channelId;
	}

	public List<Integer> getAlbumIds() {
		return albumIds;
	}

	public void setAlbumIds(List<Integer> albumIds) {
		this.albumIds = albumIds;
	}

	public int getChannelId() {
		return channelId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setId(int id) {
		this.id = SuperAlbum.filterId(id);
	}
}
