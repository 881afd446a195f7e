/*
 * Models one album item (an episode or clip) that is exchanged as JSON, and carries its ids,
 * times, titles, source and video type, languages and counters. getMap4Json builds a compact map
 * that leaves out zero or blank optional fields, while readValue and readValue2List parse JSON
 * through JsonTool. Equality and hashing use only albumId and itemId, so key() objects holding
 * just those two ids match full items in hash collections. Several getters derive values from
 * other fields or from Utility and UrlTool, and getSourceType also overwrites the stored
 * sourceType.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.json.BaseJson;
import com.eltevel.utils.json.JsonTool;
import com.eltevel.utils.lang.DateTimeUtils;
import com.eltevel.utils.web.UrlTool;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public class AlbumItem extends BaseJson<AlbumItem> {
	private static final long serialVersionUID = -4148845030535299750L;

	/**
	 * itemId, albumId and episode are always written; every other entry is added only when it is
	 * positive, non-blank or non-empty, so a reader must treat a missing key as the default.
	 */
	@JsonIgnore
	public Map<String, Object> getMap4Json() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("itemId", itemId);
		if (itemIdPartner > 0) {
			map.put("itemIdPartner", itemIdPartner);
		}
		map.put("albumId", albumId);
		if (StringUtils.isNotBlank(addTime)) {
			map.put("addTime", addTime);
		}
		if (StringUtils.isNotBlank(createTime)) {
			map.put("createTime", createTime);
		}
		map.put("episode", episode);
		if (opTime > 0) {
			map.put("opTime", opTime);
		}

		if (edTime > 0) {
			map.put("edTime", edTime);
		}
		if (StringUtils.isNotBlank(itemTitle)) {
			map.put("itemTitle", itemTitle);
		}
		if (delType > 0) {
			map.put("delType", delType);
		}
		if (lang > 0) {
			map.put("lang", lang);
		}
		if (playtimes > 0) {
			map.put("playtimes", playtimes);
		}

		if (digTimes > 0) {
			map.put("digTimes", digTimes);
		}
		if (commentCount > 0) {
			map.put("commentCount", commentCount);
		}

		if (trailerId > 0) {
			map.put("trailerId", trailerId);
		}

		if (limitLevel > 0) {
			map.put("limitLevel", limitLevel);
		}
		if (StringUtils.isNotBlank(languageName)) {
			map.put("languageName", languageName);
		}
		if (CollectionUtils.isNotEmpty(audioItemList)) {
			map.put("audioItemList", audioItemList);
		}
		if (StringUtils.isNotBlank(picUrl)) {
			map.put("picUrl", picUrl);
		}
		if (StringUtils.isNotBlank(vcode)) {
			map.put("vcode", vcode);
		}
		// Calling getSourceType first can rewrite the sourceType field, so the put below stores
		// the updated value rather than the one that was set.
		if (getSourceType() > 0) {
			map.put("sourceType", sourceType);
		}
		if (getVideoType() > 0) {
			map.put("videoType", videoType);
		}
		if (StringUtils.isNotBlank(publishDate)) {
			map.put("publishDate", publishDate);
		}
		if (CollectionUtils.isNotEmpty(personList)) {
			map.put("personList", getPersonList());
		}
		if (StringUtils.isNotBlank(varietyName)) {
			map.put("varietyName", varietyName);
		}
		if (StringUtils.isNotBlank(facadeTitle)) {
			map.put("facadeTitle", facadeTitle);
		}

		return map;
	}

	@JsonIgnore
	public SourceTypeEnum getSourceTypeEnum() {
		return SourceTypeEnum.value2Obj(sourceType);
	}

	/**
	 * A blank string or the literal text "NULL" yields null instead of a parse.
	 */
	public static AlbumItem readValue(String json) {
		if (StringUtils.isBlank(json) || "NULL".equals(json)) {
			return null;
		} else {
			return JsonTool.readValue(json, AlbumItem.class);
		}
	}

	/**
	 * Unlike readValue, only blank input returns null here, so the text "NULL" is passed on to
	 * JsonTool.
	 */
	public static ArrayList<AlbumItem> readValue2List(String json) {
		if (StringUtils.isBlank(json)) {
			return null;
		} else {
			return JsonTool.readValue2List(json, AlbumItem.class);
		}
	}

	/**
	 * Round-trips a sample item through JSON and prints it before and after, to show that addTime
	 * survives as a string.
	 */
	public static void main(String[] args) {
		AlbumItem albumItem = new AlbumItem(1, 1, new Date(), 1);
		albumItem.setChannelType(ChannelType._22电影);
		albumItem.setAddTime("2011-06-22 00:00:00");
		System.out.println(albumItem);
		String json = JsonTool.writeValueAsString(albumItem);
		System.out.println(json);
		albumItem = JsonTool.readValue(json, AlbumItem.class);
		System.out.println(albumItem);
	}

	public AlbumItem() {
		super();
	}

	public String getItemUrl() {
		return getItemUrl(false);
	}

	/**
	 * isFirst is passed straight to UrlTool; getPlayUrl computes it from the episode instead.
	 */
	public String getItemUrl(boolean isFirst) {
		return UrlTool.getAlbumPlayUrl(albumId, itemId, isFirst);
	}

	/**
	 * Any non-zero partner id counts, and setLid, setVid and setItemIdPartner all write that
	 * field.
	 */
	public boolean isPartner() {
		return itemIdPartner != 0;
	}

	/** itemId */
	private int itemId;
	private int itemIdPartner;// 优酷虚拟ID
	/** 所属topic、album */
	private int albumId;
	private String addTime;
	private String createTime;
	/** 优先级/第几集 */
	private int episode;
	private int subepisode;
	/**
	 * Starts as the NULL channel code, so getChannelType maps an unset channel to
	 * ChannelType.NULL.
	 */
	private int channelId = ChannelType.NULL.toInt();
	/** 开始时间 **/
	private int opTime;
	/** 结束时间 **/
	private int edTime;
	/** 名称名ItemTitle */
	private String itemTitle = "";
	private String facadeTitle = "";
	private String picUrl = "";
	private String vcode = "";

	/**
	 * This default can be replaced by getSourceType when Utility classifies the itemId with
	 * isLetv().
	 */
	private int sourceType = SourceTypeEnum._0土豆.toInt();
	/**
	 * albumitem是否被删除:<br>
	 * 0 正常显示
	 */
	private int delType;

	private int videoType = VideoTypeEnum._0_正片.toInt();

	private String publishDate = "";

	private String description = "";
	private Set<Person> personList = new LinkedHashSet<Person>();
	private String varietyName = "";
	private List<AudioItemModel> audioItemList = new LinkedList<AudioItemModel>();
	private int lang;// 切换语言id
	private String languageName;// 切换语言name
	private int playtimes;
	private int digTimes;
	private int commentCount;
	/** 预告片Albumid **/
	private int trailerId;
	private int limitLevel;

	/**
	 * Sets only the two identity fields, which is all that equals and hashCode read.
	 */
	private AlbumItem(int itemId, int album_id) {
		this.itemId = itemId;
		this.albumId = album_id;
	}

	public AlbumItem(int itemId, int album_id, Date add_time, int episode) {
		this(itemId, album_id);
		this.episode = episode;
		this.setAddTime(add_time);
	}

	/**
	 * Builds an id-only probe object for looking items up in sets or maps.
	 */
	public static AlbumItem key(int itemId, int album_id) {
		return new AlbumItem(itemId, album_id);
	}

	/*
	 * 根据 itemId 和 album_id 计算 hashCode
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Combines albumId and itemId; for albumId 1 and itemId 1 the result is 31*(31*1+1)+1 =
		// 993, which getId also returns.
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
		AlbumItem other = (AlbumItem) obj;
		if (albumId != other.albumId)
			return false;
		if (itemId != other.itemId)
			return false;
		return true;
	}

	/**
	 * A stricter check that also compares addTime, null-safely, and episode; titles, urls,
	 * counters and other fields are still ignored.
	 */
	public boolean equalsWithAllField(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AlbumItem other = (AlbumItem) obj;
		if (addTime == null) {
			if (other.addTime != null)
				return false;
		} else if (!addTime.equals(other.addTime))
			return false;
		if (albumId != other.albumId)
			return false;
		if (itemId != other.itemId)
			return false;
		if (episode != other.episode)
			return false;
		return true;
	}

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
	 * Returns the first seven characters of addTime, so "2011-06-22 00:00:00" gives "2011-06"; a
	 * null or shorter value gives "".
	 */
	public String getDate() {
		if (addTime == null || addTime.length() < 7)
			return "";
		else
			return this.addTime.substring(0, 7);
	}

	/**
	 * The Date overloads are JSON-ignored, so this getter is the one that serialises addTime as
	 * its raw string.
	 */
	@JsonProperty("addTime")
	public String getAddTimeStr() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	/**
	 * Parses the stored string back to a Date through DateTimeUtils, and returns null when it is
	 * blank.
	 */
	@JsonIgnore
	public Date getAddTime() {
		if (StringUtils.isBlank(addTime))
			return null;
		else
			return DateTimeUtils.strDateTime2Date(this.addTime);
	}

	/**
	 * Converts the Date to the string form through DateTimeUtils; the String setter stores its
	 * text as given.
	 */
	@JsonIgnore
	public void setAddTime(Date add_time) {
		this.addTime = DateTimeUtils.date2StrDateTime(add_time);
	}

	public int getChannelId() {
		return channelId;
	}

	@JsonIgnore
	public ChannelType getChannelType() {
		return ChannelType.value2Obj(channelId);
	}

	@JsonIgnore
	public void setChannelType(ChannelType channelType) {
		this.channelId = channelType.toInt();
	}

	public int getOpTime() {
		return opTime;
	}

	/**
	 * Takes an Integer so that a null value becomes 0; the other Integer setters below do the
	 * same.
	 */
	public void setOpTime(Integer opTime) {
		this.opTime = (opTime == null) ? 0 : opTime;
	}

	public int getEdTime() {
		return edTime;
	}

	public void setEdTime(Integer edTime) {
		this.edTime = (edTime == null) ? 0 : edTime;
	}

	public int getItemIdPartner() {
		return itemIdPartner;
	}

	public void setItemIdPartner(Integer itemIdPartner) {
		this.itemIdPartner = (itemIdPartner == null) ? 0 : itemIdPartner;
	}

	public String getItemTitle() {
		return itemTitle;
	}

	public void setItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
	}

	public int getDelType() {
		return delType;
	}

	public void setDelType(int delType) {
		this.delType = delType;
	}

	/**
	 * Equals hashCode, so two items with the same albumId and itemId share an id.
	 */
	@JsonIgnore
	public int getId() {
		return hashCode();
	}

	public int getEpisode() {
		return episode;
	}

	public void setEpisode(int episode) {
		this.episode = episode;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	/**
	 * Null is ignored and leaves the current partner id in place, whereas setItemIdPartner(null)
	 * resets it to 0.
	 */
	public void setLid(Integer lid) {
		if (lid != null) {
			setItemIdPartner(lid);
		}
	}

	public void setVid(Integer vid) {
		if (vid != null) {
			setItemIdPartner(vid);
		}
	}

	public String getVcode() {
		return vcode;
	}

	public void setVcode(String vcode) {
		this.vcode = vcode;
	}

	/**
	 * The assignment persists, so once an itemId is classified this way the item keeps that
	 * sourceType even if setSourceType set something else.
	 */
	public int getSourceType() {
		// 乐视的剧集按 itemId 判断来源
		if (Utility.sourceTypeByItemId(this.itemId).isLetv()) {
			this.sourceType = SourceTypeEnum._1乐视.toInt();
		}
		return this.sourceType;
	}

	public void setSourceType(Integer sourceType) {
		this.sourceType = (sourceType == null) ? 0 : sourceType;
	}

	public int getVideoType() {
		return videoType;
	}

	public void setVideoType(int videoType) {
		this.videoType = videoType;
	}

	@JsonIgnore
	public VideoTypeEnum getVideoTypeEnum() {
		return VideoTypeEnum.value2Obj(this.videoType);
	}

	public String getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Set<Person> getPersonList() {
		return personList;
	}

	public void setPersonList(Set<Person> personList) {
		this.personList = personList;
	}

	/**
	 * Normal videos get the album play url, flagged as first when episode equals 1; all other
	 * video types use UrlTool.getOtherPlayUrl.
	 */
	public String getPlayUrl() {
		String playUrl = "";
		if (VideoTypeEnum.value2Obj(getVideoType()).isNormalVideo()) {
			playUrl = UrlTool.getAlbumPlayUrl(this.getAlbumId(),
					this.getItemId(), this.getEpisode() == 1);
		} else {
			playUrl = UrlTool.getOtherPlayUrl(this.getAlbumId(),
					this.getItemId());
		}
		return playUrl;
	}

	public String getVarietyName() {
		return this.varietyName;
	}

	/**
	 * Appends publishDate to the given name, or, when publishDate is null, the episode number if
	 * it is positive; with the "" default, "Show" stays "Show", and with publishDate null and
	 * episode 3 it becomes "Show3".
	 */
	public void setVarietyName(String albumNameWithoutSearchNav) {
		this.varietyName = albumNameWithoutSearchNav
				+ (this.publishDate == null ? (this.episode <= 0 ? "" : this.episode)
						: this.publishDate);
	}

	/**
	 * Checks the itemId-based classification first: with isYouku() the answer depends on whether
	 * the stored sourceType is isTudou(); with an itemId that is isTudou(), the stored type must
	 * agree; any other case returns CdnTypeEnum.NULL.
	 */
	public CdnTypeEnum getCdnTyeEnum() {
		if (Utility.sourceTypeByItemId(itemId).isYouku()) {
			if (getSourceTypeEnum().isTudou()) {
				return CdnTypeEnum._3优酷土豆均有;
			} else {
				return CdnTypeEnum._2仅优酷;
			}
		} else if (Utility.sourceTypeByItemId(itemId).isTudou()
				&& getSourceTypeEnum().isTudou()) {
			return CdnTypeEnum._1仅土豆;
		} else {
			return CdnTypeEnum.NULL;
		}
	}

	/**
	 * Only delType 0 counts as visible; any other code hides the item.
	 */
	@JsonIgnore
	public boolean isVisible() {
		return delType == 0;
	}

	/**
	 * Replaces audioItemList with the parsed list, then fills in each entry's language name, but
	 * only when AudioLanguageIdName.map has entries; blank input leaves the list unchanged.
	 */
	public void setAudioLanguages(String audioLanguages) {
		if (StringUtils.isNotBlank(audioLanguages)) {
			setAdudioItemList(JsonTool.readValue2List(audioLanguages,
					AudioItemModel.class));
			if (MapUtils.isNotEmpty(AudioLanguageIdName.map)) {
				for (AudioItemModel audioItemModel : audioItemList) {
					audioItemModel.setLanguageName(AudioLanguageIdName
							.getLanguageNameById(audioItemModel.getLang()));
				}
			}
		}
	}

	public int getLang() {
		return lang;
	}

	public void setLang(int lang) {
		this.lang = lang;
	}

	/**
	 * Null becomes language 0, and the name is looked up again on every call, so lang and
	 * languageName stay in step.
	 */
	public void setLanguage(Integer language) {
		lang = (language == null) ? 0 : language;
		setLanguageName(AudioLanguageIdName.getLanguageNameById(lang));
	}

	public List<AudioItemModel> getAudioItemList() {
		return audioItemList;
	}

	public void setAdudioItemList(List<AudioItemModel> audioItemList) {
		this.audioItemList = audioItemList;
	}

	public String getLanguageName() {
		return languageName;
	}

	public void setLanguageName(String languageName) {
		this.languageName = languageName;
	}

	public int getPlaytimes() {
		return playtimes;
	}

	public void setPlaytimes(int playtimes) {
		this.playtimes = playtimes;
	}

	public int getDigTimes() {
		return digTimes;
	}

	public void setDigTimes(int digTimes) {
		this.digTimes = digTimes;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	/**
	 * Adds a query string to getPlayUrl, so lang 2 gives the play url followed by "?lang=2".
	 */
	public String getPlayUrlByLanguageId(int lang) {
		return this.getPlayUrl() + "?lang=" + lang;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * A null date is ignored and keeps the existing createTime.
	 */
	@JsonIgnore
	public void setCreateDateTime(Date createDateTime) {
		if (createDateTime != null) {
			this.createTime = DateTimeUtils.date2StrDateTime(createDateTime);
		}
	}

	public int getSubepisode() {
		return subepisode;
	}

	public void setSubepisode(int subepisode) {
		this.subepisode = subepisode;
	}

	public int getTrailerId() {
		return trailerId;
	}

	public void setTrailerId(Integer trailerId) {
		this.trailerId = trailerId == null ? 0 : trailerId;
	}

	public int getLimitLevel() {
		return limitLevel;
	}

	public void setLimitLevel(Integer limitLevel) {
		this.limitLevel = limitLevel == null ? 0 : limitLevel;
	}

	/**
	 * Falls back to itemTitle when facadeTitle is null or empty; getMap4Json reads the field
	 * directly, so this fallback is not written to JSON.
	 */
	public String getFacadeTitle() {
		return StringUtils.isEmpty(facadeTitle) ? itemTitle : facadeTitle;
	}

	public void setFacadeTitle(String facadeTitle) {
		this.facadeTitle = facadeTitle;
	}

}
