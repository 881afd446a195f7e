/*
 * Holds one album's metadata, and optionally one of its items, as a bean that Jackson maps to and
 * from JSON. It is read through readValue and readValue2List and written through the annotated
 * getters; @JsonIgnore hides derived views, and int-coded getters such as getHdTypeInt stand in
 * for enum fields. getMap4Json builds a separate hand-picked map in which many keys appear only
 * when set. Alias and keyword lists are split lazily from '/'-joined strings, and null wrapper
 * fields read as 0. Getters that dereference hdType or channelType need those fields set first.
 */
package com.eltevel.albumtop.model;

import com.eltevel.albumtop.client.DailyUpdateOne;
import com.eltevel.utils.json.BaseJson;
import com.eltevel.utils.json.JsonTool;
import com.eltevel.utils.lang.DateTimeUtils;
import com.eltevel.utils.web.UrlTool;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public class Album extends BaseJson<Album> {

	private static final long serialVersionUID = -1013443350094015203L;

	public static final String VERSION = "2011-02-08_13:10";

	@JsonIgnore
	public boolean searchNavIsDate() {
		// Delegates to the static check on this album's own searchNav, so a null searchNav gives
		// false.
		return searchNavIsDate(this.searchNav);
	}

	/**
	 * True only for exactly six characters that are all digits. "201005" passes, while "2012-05"
	 * fails the length test and "201d05" fails the digit loop. Character.isDigit also accepts
	 * non-ASCII decimal digits.
	 */
	public static boolean searchNavIsDate(String searchNav) {
		// 如果是日期，那就只能是6位数字,所以首先判断是否是6位长度
		if (searchNav == null || searchNav.length() != 6) {
			// Checking the length first also covers null, so the loop below never sees a null
			// string.
			return false;
		}
		// 然后判断每一位是否是数字
		for (int i = 0; i < searchNav.length(); i++) {
			char ch = searchNav.charAt(i);
			if (!Character.isDigit(ch)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Exercises searchNavIsDate and prints false, false, false, true for the four samples. The
	 * first two fail on length and the third on its letter.
	 */
	public static void main(String[] args) {
		System.out.println(searchNavIsDate("2012-0"));
		System.out.println(searchNavIsDate("2012-05"));
		System.out.println(searchNavIsDate("201d05"));
		System.out.println(searchNavIsDate("201005"));
	}

	public static List<Album> readValue2List(String json) {
		// Parses a JSON array into albums through JsonTool. Unknown or mismatched properties are
		// handled however JsonTool handles them.
		return JsonTool.readValue2List(json, Album.class);
	}

	public static Album readValue(String json) {
		// Parses one album object. Setters such as setHdType(int) and setAddTime(String) accept
		// the int and string forms that the getters write.
		return JsonTool.readValue(json, Album.class);
	}

	/**
	 * 专辑的ID
	 */
	private int albumId;

	/**
	 * 专辑的名称
	 */
	private String albumName;

	/**
	 * 专辑名的别名
	 */
	private List<String> alias = new LinkedList<String>();

	/**
	 * 以'/'分隔保存的别名
	 */
	private String aliasStr;

	/**
	 * 使用/分割的专辑的检索关键词
	 */
	private String keyWord;

	/**
	 * 专辑搜索的关键词
	 */
	private List<String> keyWords = new LinkedList<String>();

	/**
	 * 所属频道
	 */
	private ChannelType channelType;

	/**
	 * 动画专辑的进一步类型
	 */
	private int cartoonType;

	/**
	 * 专辑的简短描述
	 */
	private String albumShortDesc;

	/**
	 * 专辑的描述
	 */
	private String albumDesc;

	/**
	 * 专辑所对应的的普通播放列表ID
	 */
	private Integer playlistId;

	/**
	 * 专辑的剧集数目
	 */
	private Integer playlistCount = 0;

	/**
	 * 专辑所对应的预告片的播放列表ID
	 */
	private Integer previewsPlaylistId;

	/**
	 * 专辑的预告片数目
	 */
	private Integer previewsPlaylistCount = 0;

	/**
	 * 专辑所对应的花絮的播放列表ID
	 */
	private Integer featurettesPlaylistId;

	/**
	 * 专辑的花絮数目
	 */
	private Integer featurettesPlaylistCount = 0;

	/**
	 * 专辑的制作出品年份
	 */
	private int year;

	/**
	 * 专辑的地域ID
	 */
	private int areaId;

	/**
	 * 专辑的地域
	 */
	private Area area;

	/**
	 * 专辑是否有版权
	 */
	private boolean hasCopyright;
	/**
	 * 是否是首发
	 */
	private boolean isOnly;

	/**
	 * 版权所有者
	 */
	private String copyrightOwner;

	/**
	 * 版权是什么时候过期
	 */
	private String deadline;

	/**
	 * 是否应该生成中转页
	 */
	private Boolean genTransit;

	/**
	 * 是否是系列，对电影来说这个是false
	 */
	private Boolean isSerial;

	/**
	 * Setter and getter store and read null as 0; the getter is hidden from JSON.
	 */
	private Integer deployOnTime;

	private Date deployTime;

	private Integer languageId;
	private String language;

	/**
	 * 专辑组的ID
	 */
	private Integer groupId;

	/**
	 * 中转页上的海报
	 */
	private String transitPagePoster;

	/**
	 * 该剧总共应该有多少集
	 */
	private Integer totalNum;

	/**
	 * 关于专辑的注意事项
	 */
	private String tips;

	/**
	 * 该信息添加到db中的时间
	 */
	private Date addTime;

	/**
	 * 专辑的详细分类
	 */
	private LinkedHashSet<Category> categories = new LinkedHashSet<Category>();

	/**
	 * 演员
	 */
	private LinkedHashSet<Person> actors = new LinkedHashSet<Person>();

	/**
	 * 导演
	 */
	private LinkedHashSet<Person> directors = new LinkedHashSet<Person>();

	/**
	 * 客串
	 */
	private LinkedHashSet<Person> guests = new LinkedHashSet<Person>();

	/**
	 * 角色
	 */
	private LinkedHashSet<Person> characters = new LinkedHashSet<Person>();

	/**
	 * 作者
	 */
	private LinkedHashSet<Person> authors = new LinkedHashSet<Person>();

	// 配音
	private LinkedHashSet<Person> voiceActors = new LinkedHashSet<Person>();

	// 编剧
	private LinkedHashSet<Person> screenWriters = new LinkedHashSet<Person>();

	/**
	 * 电视台、网络台
	 */
	private TvStation tvStation;

	/**
	 * 专辑的封面URL
	 */
	private String albumPicUrl;

	/**
	 * Larger cover image; getMap4Json writes it only when it is not blank.
	 */
	private String albumBigPicUrl;

	/**
	 * 整集的ID
	 */
	private Integer albumItemInfoId;
	/**
	 * Item (episode) ID. A nonzero value makes getMap4Json add the item fields, and getItemUrl
	 * builds its URL from it. setItemId stores 0 for null, so null remains only if the setter was
	 * never called.
	 */
	private Integer itemId;

	/**
	 * 整集的发行日期
	 */
	private String publishDate;

	/**
	 * 整集的缩略简介
	 */
	private String itemShortDesc;

	/**
	 * 整集的详细描述
	 */
	private String itemDesc;

	/**
	 * 专辑对应是否有高清
	 */
	private HdType hdType;

	/**
	 * 整集的截图
	 */
	private String itemPicUrl;

	/**
	 * 专辑的播放数
	 */
	@Deprecated
	private Integer playtimes = 0;

	// 播放数，可超出int的范围
	private Long playtimesEx = 0L;

	/**
	 * 专辑当前的评论数目
	 */
	private Integer commentCount = 0;

	/**
	 * 专辑的搜索导航
	 */
	private String searchNav;

	/**
	 * 专辑的在推送列表当中的位置
	 */
	private int rank;

	/**
	 * 专辑是否是新到达的
	 */
	private boolean isNew;

	/**
	 * 专辑最后的更新时间
	 */
	private Date updateTime;

	/**
	 * Null is normalized to 0 by both setter and getter.
	 */
	private Integer digTimes;

	/**
	 * 昨日播放次数
	 */
	private Integer yesterdayPlayTimes;

	/**
	 * 专辑超级父节点
	 */
	private Integer superAlbumId;

	/**
	 * 是否付费
	 */
	private boolean needMoney;

	/**
	 * 播放地址
	 */
	private String playUrl;

	/**
	 * 其他来源的播放地址
	 */
	private List<OtherPlayUrlModel> otherPlayUrlInfoes = new LinkedList<OtherPlayUrlModel>();

	/**
	 * getMap4Json includes it only when positive; the setter maps null to 0.
	 */
	private int albumIdLetv;

	/**
	 * 该专辑的banner图片URL
	 */
	private String bannerPicUrl;
	/**
	 * 该专辑的banner连接URL
	 */
	private String bannerLinkUrl;
	private String recordName;
	private String recordCompany;
	/**
	 * 区分专辑的数据来源，使用SourceTypeEnum
	 */
	private int sourceType = SourceTypeEnum._0土豆.toInt();

	private int aid;
	/**
	 * Starts as an empty string rather than null, so getMap4Json omits acode until a non-blank
	 * value is set.
	 */
	private String acode = "";

	private int display;
	/**
	 * 状态
	 */
	private int status;

	/**
	 * Visible only when display and status are both exactly 1; for example display 1 with status 0
	 * is not visible.
	 */
	public boolean isVisible() {
		if (getDisplay() == 1 && getStatus() == 1) {
			return true;
		}
		return false;
	}

	/**
	 * 按位存放的扩展标志，见下面的isDailyAlbum等方法
	 */
	private int extFlag;

	/**
	 * Bit 0 of extFlag. With extFlag 5 (binary 101), isDailyAlbum and hasFakeItem are true and the
	 * other two checks are false.
	 */
	public boolean isDailyAlbum() {
		return (this.extFlag & 1) == 1;
	}

	/**
	 * Bit 1 (value 2) of extFlag.
	 */
	public boolean hasNormalAlbumItem() {
		return (this.extFlag & 2) == 2;
	}

	/**
	 * Bit 2 (value 4) of extFlag.
	 */
	public boolean hasFakeItem() {
		return (this.extFlag & 4) == 4;
	}

	/**
	 * Bit 3 (value 8) of extFlag.
	 */
	public boolean hasShowing() {
		return (this.extFlag & 8) == 8;
	}

	/**
	 * getMap4Json writes this only when it is not blank.
	 */
	private String relatedChannel;

	/**
	 * 更新到
	 */
	private String update;

	/**
	 * 一个专辑的多语言语音
	 */
	private List<AudioLanguageIdName> audioList = new LinkedList<AudioLanguageIdName>();

	/**
	 * Passed to getMap4Json as is, with no emptiness check.
	 */
	private LinkedHashSet<Production> productions = new LinkedHashSet<Production>();

	/**
	 * 最后一个可播放的整集的URL
	 */
	private String lastCanPlayItemUrl;

	/**
	 * Leaves every field at its initializer: collections empty, counts 0, sourceType at its
	 * default, and hdType and channelType null.
	 */
	public Album() {

	}

	/**
	 * 年龄分级
	 */
	private String agegroup;
	/**
	 * Separator that mergeAlbumNameAndSearchNav puts between the name and searchNav.
	 * getAlbumNameWithoutSearchNav strips a literal "-", so the two must stay equal.
	 */
	private static final String SearchNavToken = "-";

	@JsonIgnore
	public Map<String, Object> getMap4Json() {
		// Builds the map by hand instead of serializing the bean, so the key set is chosen here
		// and differs from the Jackson output.
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("albumId", albumId);
		map.put("albumName", albumName);
		map.put("albumPicUrl", albumPicUrl);

		// hdType and channelType are dereferenced without a null check, so both must be set before
		// this method is called.
		map.put("hdType", hdType.toInt());

		map.put("albumDesc", albumDesc);
		map.put("area", area);
		map.put("year", year);

		map.put("display", display);
		map.put("status", status);
		map.put("albumShortDesc", albumShortDesc);
		map.put("languageId", getLanguageId());
		map.put("language", language);
		map.put("albumUrl", getAlbumUrl());
		map.put("searchNav", searchNav);

		map.put("playlistId", getPlaylistId());
		map.put("previewsPlaylistId", getPreviewsPlaylistId());
		map.put("featurettesPlaylistId", getFeaturettesPlaylistId());

		map.put("channelId", getChannelId());
		map.put("cartoonType", cartoonType);

		// getAlias and getKeyWords may expand the '/'-joined strings into lists as a side effect.
		map.put("alias", getAlias());
		map.put("keyWords", getKeyWords());
		map.put("hasCopyright", hasCopyright);
		map.put("serial", isSerial());

		map.put("playlistCount", getPlaylistCount());

		map.put("playtimesEx", getPlaytimesEx());
		map.put("playtimes", getPlaytimes());
		// getUpdateTime never returns null; it falls back to the Album4Search default date.
		map.put("updateTime", getUpdateTime());
		map.put("digTimes", getDigTimes());
		map.put("commentCount", getCommentCount());
		map.put("yesterdayPlayTimes", getYesterdayPlayTimes());
		map.put("tvStation", tvStation);

		map.put("groupId", getGroupId());
		map.put("transitPagePoster", transitPagePoster);
		map.put("superAlbumId", getSuperAlbumId());

		map.put("needMoney", isNeedMoney());
		map.put("tips", tips);
		map.put("copyrightOwner", copyrightOwner);
		map.put("deadline", deadline);

		map.put("categories", getCategories());
		map.put("characters", getCharacters());
		map.put("authors", getAuthors());
		map.put("actors", getActors());
		map.put("productions", getProductions());

		map.put("directors", getDirectors());

		// 如果有更大的图片
		if (StringUtils.isNotBlank(this.albumBigPicUrl)) {
			map.put("albumBigPicUrl", getAlbumBigPicUrl());
		}
		if (StringUtils.isNotBlank(this.relatedChannel)) {
			map.put("relatedChannel", getRelatedChannel());
		}
		// Only a positive extFlag is written, so 0 and negative values both leave the key out.
		if (this.getExtFlag() > 0) {
			map.put("extFlag", this.getExtFlag());
		}
		if (CollectionUtils.isNotEmpty(this.getGuests())) {
			map.put("guests", this.getGuests());
		}
		if (CollectionUtils.isNotEmpty(this.getVoiceActors())) {
			map.put("voiceActors", this.getVoiceActors());
		}

		map.put("playUrl", this.getPlayUrl());
		map.put("update", this.getUpdate());

		// Written as the formatted string from getAddTimeStr, or "" when addTime is null, rather
		// than as a Date.
		map.put("addTime", this.getAddTimeStr());
		map.put("otherPlayUrlInfoes", otherPlayUrlInfoes);

		// keyWords was already put above; this puts the same getter result again under the same
		// key when keyWord is not blank.
		if (StringUtils.isNotBlank(keyWord)) {
			map.put("keyWords", this.getKeyWords());
		}

		if (this.getSourceType() > 0) {
			map.put("sourceType", this.getSourceType());
		}
		if (this.getAid() > 0) {
			map.put("aid", this.getAid());
		}

		if (StringUtils.isNotBlank(this.getAcode())) {
			map.put("acode", this.getAcode());
		}

		if (StringUtils.isNotBlank(bannerPicUrl)) {
			map.put("bannerPicUrl", this.bannerPicUrl);
		}

		if (StringUtils.isNotBlank(this.bannerPicUrl)) {
			map.put("bannerPicUrl", this.bannerPicUrl);
		}

		if (StringUtils.isNotBlank(this.recordName)) {
			map.put("recordName", this.recordName);
		}
		if (StringUtils.isNotBlank(this.recordCompany)) {
			map.put("recordCompany", this.recordCompany);
		}

		if (this.getTotalNum() > 0) {
			map.put("totalNum", this.getTotalNum());
		}

		// isPartner is true whenever the source-type enum's own check fails, so the partner key
		// appears only with the value true.
		if (this.isPartner()) {
			map.put("partner", this.isPartner());
		}

		if (this.albumIdLetv > 0) {
			map.put("albumIdLetv", this.albumIdLetv);
		}

		if (this.isOnly) {
			map.put("only", this.isOnly);
		}

		if (CollectionUtils.isNotEmpty(this.audioList)) {
			map.put("audioList", this.audioList);
		}

		if (StringUtils.isNotBlank(this.lastCanPlayItemUrl)) {
			map.put("lastCanPlayItemUrl", this.lastCanPlayItemUrl);
		}

		if (StringUtils.isNotBlank(agegroup)) {
			map.put("agegroup", this.agegroup);
		}

		// A nonzero item ID means the album stands for one dated item. The block then adds the
		// item's ID, date, title, URL, picture and descriptions.
		boolean isVariety = (this.getItemId() != 0);
		if (isVariety) {
			map.put("itemId", this.getItemId());
			map.put("albumItemInfoId", this.getAlbumItemInfoId());
			map.put("publishDate", this.publishDate);
			map.put("itemTitle", this.getItemTitle());
			map.put("itemUrl", this.getItemUrl());
			map.put("itemPicUrl", this.itemPicUrl);
			map.put("itemShortDesc", this.itemShortDesc);
			map.put("itemDesc", this.itemDesc);
		}
		return map;
	}

	public static LinkedHashSet<Person> convertPerson(LinkedHashSet<PersonDetail> persons) {
		// Keeps the input order and merges entries whose converted Person objects are equal. A
		// null input set throws NullPointerException on size().
		LinkedHashSet<Person> set = new LinkedHashSet<Person>(persons.size());
		for (PersonDetail personDetail : persons) {

			set.add(personDetail.convertPerson());
		}
		return set;
	}

	/**
	 * Appends "-" and searchNav unless the name already contains it. With name "Show" and
	 * searchNav "201005" it becomes "Show-201005"; calling it again changes nothing. albumName
	 * must be non-null whenever searchNav is non-empty.
	 */
	public void mergeAlbumNameAndSearchNav() {
		// 保证albumName中有searchNav
		if (StringUtils.isNotEmpty(searchNav) && !albumName.contains(searchNav)) {
			albumName = albumName + SearchNavToken + searchNav;
		}
	}

	/**
	 * 返回去掉searchNav的专辑名
	 */
	public static String getAlbumNameWithoutSearchNav(String albumName, String searchNav) {
		// 保证albumName中没有searchNav
		if (StringUtils.isNotEmpty(searchNav) && albumName.endsWith(searchNav) && albumName.length() > searchNav.length()) {
			// Undoes mergeAlbumNameAndSearchNav: "Show-201005" with searchNav "201005" gives tmp
			// "Show-", and the trailing dash is dropped to give "Show". A name equal to searchNav
			// fails the length test and is returned unchanged. Only one trailing '-' is removed.
			String tmp = albumName.substring(0, albumName.length() - searchNav.length());
			if (tmp.endsWith("-")) {
				return tmp.substring(0, tmp.length() - 1);
			} else {
				return tmp;
			}
		} else {
			return albumName;
		}
	}

	/**
	 * Orders albums by publishDate. A blank date on this album is checked first, so it returns -1
	 * even when the other date is also blank. Identical strings return 0; otherwise both are
	 * parsed to Calendars, and any non-earlier result, including an equal moment written
	 * differently, returns 1.
	 */
	public int comparePublishDateTo(Album other) {
		if (StringUtils.isBlank(this.publishDate)) {
			return -1;
		}
		if (StringUtils.isBlank(other.publishDate)) {
			return 1;
		}
		if (this.publishDate.equals(other.publishDate)) {
			return 0;
		}
		Calendar calThis = DateTimeUtils.strDate2Calendar(this.publishDate);
		Calendar calOther = DateTimeUtils.strDate2Calendar(other.publishDate);
		if (calThis.before(calOther)) {
			return -1;
		} else {
			return 1;
		}

	}

	public DailyUpdateOne convertDailyUpdateOne() {
		// Variety channels show the dated item title, and other channels show the episode label,
		// such as "第12集" for playlistCount 12. channelType must be set.
		return new DailyUpdateOne(albumName, getAlbumUrl(), this.channelType.isVariety() ? getItemTitle() : getUpdateEpisode(), getItemUrl(),
				itemShortDesc);
	}

	/**
	 * 一个专辑的ID和整集的ID可以唯一确定一个专辑
	 */
	@Override
	public int hashCode() {
		// Uses the same albumId and itemId as equals, on top of the superclass hash. Two rows of
		// one album stay distinct when their item IDs differ.
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + albumId;
		result = prime * result + ((itemId == null) ? 0 : itemId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The superclass check comes first, so its own equality rule must also hold before albumId
		// and itemId are compared.
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Album other = (Album) obj;
		if (albumId != other.albumId) {
			return false;
		}
		if (itemId == null) {
			if (other.itemId != null) {
				return false;
			}
		} else if (!itemId.equals(other.itemId)) {
			return false;
		}
		return true;
	}

	public int getAlbumId() {
		return albumId;
	}

	public String getAlbumName() {
		return albumName;
	}

	public String getAlbumPicUrl() {
		return albumPicUrl;
	}

	@JsonProperty("hdType")
	public int getHdTypeInt() {
		return this.hdType.toInt();
	}

	public void setHdType(int hdType) {
		// Converts the int code through HdType.value2Obj; the enum overload below is hidden from
		// Jackson so that this one is used for JSON.
		this.hdType = HdType.value2Obj(hdType);
	}

	public String getAlbumDesc() {
		return albumDesc;
	}

	public Area getArea() {
		return area;
	}

	public int getYear() {
		return year;
	}

	public String getAlbumShortDesc() {
		return albumShortDesc;
	}

	public String getLanguage() {
		return language;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public String getItemTitle() {
		// Name without searchNav, followed directly by publishDate: "Show-201005" with searchNav
		// "201005" and date "2010-05-01" gives "Show2010-05-01". An empty date leaves just the
		// stripped name.
		if (StringUtils.isEmpty(this.publishDate)) {
			return getAlbumNameWithoutSearchNav();
		}

		return getAlbumNameWithoutSearchNav() + this.publishDate;
	}

	public String getAlbumUrl() {
		// The album URL is the cover page URL built from albumId alone.
		return getCoverUrl();
	}

	public String getItemUrl() {
		// Uses getItemId, so an album with no item passes 0 as the item ID.
		return UrlTool.getAlbumPlayUrl(this.albumId, this.getItemId());
	}

	public String getItemPicUrl() {
		return itemPicUrl;
	}

	public String getItemShortDesc() {
		return itemShortDesc;
	}

	public String getItemDesc() {
		return itemDesc;
	}

	public int getAlbumItemInfoId() {
		// Null reads as 0; the getters that follow use the same pattern.
		return albumItemInfoId == null ? 0 : albumItemInfoId;
	}

	public String getSearchNav() {
		return searchNav;
	}

	public int getPlaylistId() {
		return playlistId == null ? 0 : playlistId;
	}

	public int getPreviewsPlaylistId() {
		return previewsPlaylistId == null ? 0 : previewsPlaylistId;
	}

	public int getFeaturettesPlaylistId() {
		return featurettesPlaylistId == null ? 0 : featurettesPlaylistId;
	}

	public int getChannelId() {
		// channelType has no null guard here, so an album without a channel throws
		// NullPointerException.
		return channelType.toInt();
	}

	public int getCartoonType() {
		return cartoonType;
	}

	public void setChannelId(int channelId) {
		// Jackson sets the channel from its int ID; value2Obj maps the ID to the enum.
		this.channelType = ChannelType.value2Obj(channelId);
	}

	public List<String> getAlias() {
		// Expands aliasStr only while the list is empty, so an explicitly set non-empty list wins.
		// StringUtils.split drops empty tokens, so "a//b" yields [a, b]. The result of
		// Arrays.asList is fixed-size, and adding to it throws UnsupportedOperationException.
		if (0 == alias.size() && StringUtils.isNotEmpty(this.aliasStr)) {
			this.alias = Arrays.asList(StringUtils.split(this.aliasStr, '/'));
		}

		return alias;
	}

	public List<String> getKeyWords() {
		// Same lazy split as getAlias, with a guard because setKeyWords and Jackson could
		// otherwise leave null here.
		if (keyWords == null) {
			keyWords = new LinkedList<String>();
		}
		if (0 == keyWords.size() && StringUtils.isNotEmpty(this.keyWord)) {
			this.keyWords = Arrays.asList(StringUtils.split(this.keyWord, '/'));
		}

		return keyWords;
	}

	public boolean isHasCopyright() {
		return hasCopyright;
	}

	public boolean isOnly() {
		return isOnly;
	}

	public boolean isSerial() {
		// 对于电影的专辑，不可能是系列
		if (this.getChannelType().isMovie()) {
			isSerial = false;
		}
		if (null == isSerial) {
			isSerial = false;
		}
		return isSerial;
	}

	public int getPlaylistCount() {
		return playlistCount == null ? 0 : playlistCount;
	}

	@Deprecated
	public int getPlaytimes() {
		return playtimes == null ? 0 : playtimes;
	}

	public Date getUpdateTime() {
		// A null date is replaced by the shared Album4Search default, so callers never see null.
		return null == updateTime ? Album4Search.DEAULT_updateTimeDate : updateTime;
	}

	public int getDigTimes() {
		return null == digTimes ? 0 : digTimes;
	}

	public int getCommentCount() {
		return null == commentCount ? 0 : commentCount;
	}

	public int getYesterdayPlayTimes() {
		return null == yesterdayPlayTimes ? 0 : yesterdayPlayTimes;
	}

	public TvStation getTvStation() {
		return tvStation;
	}

	public int getLanguageId() {
		return languageId == null ? 0 : languageId;
	}

	public int getGroupId() {
		return groupId == null ? 0 : groupId;
	}

	public String getTransitPagePoster() {
		return transitPagePoster;
	}

	public int getSuperAlbumId() {
		return superAlbumId == null ? 0 : superAlbumId;
	}

	public LinkedHashSet<Person> getCharacters() {
		return characters;
	}

	public boolean isNeedMoney() {
		return needMoney;
	}

	public int getTotalNum() {
		return null == totalNum ? 0 : totalNum;
	}

	public String getTips() {
		return tips;
	}

	public String getCopyrightOwner() {
		return copyrightOwner;
	}

	public String getDeadline() {
		return deadline;
	}

	public LinkedHashSet<Category> getCategories() {
		return categories;
	}

	public LinkedHashSet<Person> getAuthors() {
		return authors;
	}

	public LinkedHashSet<Person> getActors() {
		return actors;
	}

	public LinkedHashSet<Person> getDirectors() {
		return directors;
	}

	public LinkedHashSet<Person> getGuests() {
		return guests;
	}

	public String getPlayUrl() {
		return playUrl;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	public boolean isPartner() {
		// Negates the check on the enum from getSourceTypeEnum(), so an unknown sourceType code
		// depends on what value2Obj returns.
		return !this.getSourceTypeEnum().isTudou();
	}

	public int getAlbumIdLetv() {
		return albumIdLetv;
	}

	public int getItemId() {
		return this.itemId == null ? 0 : this.itemId;
	}

	public String getUpdate() {
		return update;
	}

	public void setUpdate(String update) {
		this.update = update;
	}

	public String getBannerPicUrl() {
		return bannerPicUrl;
	}

	public String getBannerLinkUrl() {
		return bannerLinkUrl;
	}

	@JsonProperty("addTime")
	public String getAddTimeStr() {
		// Serialized under the name addTime as a formatted string; setAddTime(String) parses that
		// form back, turning an empty string into null.
		return addTime == null ? "" : DateTimeUtils.date2StrDateTime(addTime);
	}

	public String getRecordName() {
		return recordName;
	}

	public String getRecordCompany() {
		return recordCompany;
	}

	@JsonIgnore
	public List<String> getAuthorNames() {
		return getPersonNames(this.authors);
	}

	@JsonIgnore
	public List<String> getActorNames() {
		return getPersonNames(this.actors);
	}

	@JsonIgnore
	public List<String> getDirectorNames() {
		return getPersonNames(this.directors);
	}

	@JsonIgnore
	public List<String> getGuestNames() {
		return getPersonNames(this.guests);
	}

	@JsonIgnore
	public List<String> getCharacterNames() {
		return getPersonNames(this.characters);
	}

	@JsonIgnore
	public List<String> getVoiceActorNames() {
		return getPersonNames(this.voiceActors);
	}

	@JsonIgnore
	public List<String> getCategoryNames() {
		// Keeps category order from the LinkedHashSet; duplicate names from distinct Category
		// objects are both kept.
		List<String> categoryNames = new LinkedList<String>();
		for (Category category : this.categories) {
			categoryNames.add(category.getName());
		}
		return categoryNames;
	}

	@JsonIgnore
	public Set<String> getAllNames() {
		// Reads the alias field directly, so aliases held only in aliasStr appear here only after
		// getAlias has expanded them. The HashSet merges an alias equal to the stripped name and
		// does not keep order.
		Set<String> names = new HashSet<String>(this.alias.size() + 1);
		names.addAll(this.alias);
		names.add(getAlbumNameWithoutSearchNav());
		return names;
	}

	/**
	 * 返回专辑相关联的全部人物
	 */
	@JsonIgnore
	public Set<Person> getAllPersons() {
		// Unions authors, actors, directors, characters, guests and voice actors, so a Person who
		// appears in several roles is kept once, by Person equality.
		Set<Person> persons = new HashSet<Person>(this.authors.size() + this.actors.size() + this.directors.size() + this.guests.size()
				+ voiceActors.size());
		persons.addAll(this.authors);
		persons.addAll(this.actors);
		persons.addAll(this.directors);
		persons.addAll(this.characters);
		persons.addAll(this.guests);
		persons.addAll(this.voiceActors);
		return persons;
	}

	/**
	 * Maps each person to its name in iteration order, keeping duplicate names.
	 */
	private static List<String> getPersonNames(Collection<Person> persons) {
		List<String> personNames = new LinkedList<String>();
		for (Person person : persons) {
			personNames.add(person.getName());
		}
		return personNames;
	}

	@JsonIgnore
	public String getVarietyName() {
		// Gives the same text as getItemTitle, except that only null, not an empty string, is
		// treated as a missing date.
		return getAlbumNameWithoutSearchNav() + (this.publishDate == null ? "" : this.publishDate);
	}

	@JsonIgnore
	public String getCoverUrl() {
		return UrlTool.getAlbumCoverUrl(albumId);
	}

	@JsonIgnore
	public String getAlbumNameWithoutSearchNav() {
		return getAlbumNameWithoutSearchNav(this.albumName, this.searchNav);
	}

	@JsonIgnore
	public String getAlbumNameOrItemTitle() {
		// With no publishDate, returns the raw albumName, searchNav suffix included, unlike
		// getItemTitle, which strips it.
		return StringUtils.isEmpty(this.publishDate) ? this.albumName : getItemTitle();
	}

	@JsonIgnore
	public String getItemOrAlbumShortDesc() {
		// Prefers the item's short description and falls back to the album's when it is empty.
		return StringUtils.isEmpty(this.itemShortDesc) ? this.albumShortDesc : this.itemShortDesc;
	}

	public void setArea(Area area) {
		// Keeps areaId in step with the Area object; a null area throws NullPointerException.
		this.areaId = area.getId();
		this.area = area;
	}

	@JsonIgnore
	public String getUpdateEpisode() {
		// Reads the field directly; the setter and initializer keep it non-null.
		return "第" + playlistCount + "集";
	}

	public void setAlbumId(int albumId) {
		this.albumId = albumId;
	}

	public void setAlias(List<String> alias) {
		this.alias = alias;
	}

	public void setKeyWords(List<String> keyWords) {
		// Null becomes an empty list so getKeyWords can fall back to keyWord.
		this.keyWords = keyWords == null ? new LinkedList<String>() : keyWords;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public void setHasCopyright(boolean hasCopyright) {
		this.hasCopyright = hasCopyright;
	}

	public void setCopyrightOwner(String copyrightOwner) {
		this.copyrightOwner = copyrightOwner;
	}

	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}

	@JsonIgnore
	public boolean isGenTransit() {
		// A null value means transit pages are generated by default.
		return null == genTransit ? true : genTransit;
	}

	public void setGenTransit(Boolean genTransit) {
		this.genTransit = genTransit;
	}

	public void setSerial(Boolean isSerial) {
		this.isSerial = isSerial;
	}

	@JsonIgnore
	public int getDeployOnTime() {
		return this.deployOnTime == null ? 0 : this.deployOnTime;
	}

	public void setDeployOnTime(Integer deployOnTime) {
		// Null is stored as 0 here and in the similar setters below, so the field holds null only
		// before any setter runs.
		this.deployOnTime = deployOnTime == null ? 0 : deployOnTime;
	}

	@JsonIgnore
	public Date getDeployTime() {
		return deployTime;
	}

	public void setDeployTime(Date deployTime) {
		this.deployTime = deployTime;
	}

	public void setLanguageId(Integer languageId) {
		this.languageId = languageId == null ? 0 : languageId;
	}

	@JsonIgnore
	public ChannelType getChannelType() {
		return channelType;
	}

	@JsonIgnore
	public CartoonTypeEnum getCartoonTypeEnum() {
		// Converts the stored int on each call; the int setter below is the one Jackson uses.
		return CartoonTypeEnum.value2Obj(this.cartoonType);
	}

	public void setCartoonType(int cartoonType) {
		this.cartoonType = cartoonType;
	}

	@JsonIgnore
	public void setCartoonType(CartoonTypeEnum cartoonTypeEnum) {
		this.cartoonType = cartoonTypeEnum.toInt();
	}

	public void setChannelType(ChannelType channelType) {
		this.channelType = channelType;
	}

	public void setPlaylistId(Integer playlistId) {
		this.playlistId = playlistId == null ? 0 : playlistId;
	}

	public void setPreviewsPlaylistId(Integer previewsPlaylistId) {
		this.previewsPlaylistId = previewsPlaylistId == null ? 0 : previewsPlaylistId;
	}

	public void setFeaturettesPlaylistId(Integer featurettesPlaylistId) {
		this.featurettesPlaylistId = featurettesPlaylistId == null ? 0 : featurettesPlaylistId;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}

	public void setAlbumPicUrl(String albumPicUrl) {
		this.albumPicUrl = albumPicUrl;
	}

	public void setAlbumShortDesc(String albumShortDesc) {
		this.albumShortDesc = albumShortDesc;
	}

	public void setAlbumDesc(String albumDesc) {
		this.albumDesc = albumDesc;
	}

	public void setItemShortDesc(String itemShortDesc) {
		this.itemShortDesc = itemShortDesc;
	}

	public void setItemDesc(String itemDesc) {
		this.itemDesc = itemDesc;
	}

	public void setItemId(Integer itemId) {
		this.itemId = itemId == null ? 0 : itemId;
	}

	@JsonIgnore
	public void setHdType(HdType hdType) {
		this.hdType = hdType;
	}

	public void setItemPicUrl(String itemPicUrl) {
		this.itemPicUrl = itemPicUrl;
	}

	public void setAlbumName(String albumName) {
		this.albumName = albumName;
	}

	@JsonIgnore
	public HdType getHdType() {
		return hdType;
	}

	public void setPlaylistCount(Integer playlistCount) {
		this.playlistCount = null == playlistCount ? 0 : playlistCount;
	}

	/**
	 * 预告片的总数目
	 */
	@JsonIgnore
	public int getPreviewsPlaylistCount() {
		return this.previewsPlaylistCount == null ? 0 : this.previewsPlaylistCount;
	}

	public void setPreviewsPlaylistCount(Integer previewsPlaylistCount) {
		this.previewsPlaylistCount = null == previewsPlaylistCount ? 0 : previewsPlaylistCount;
	}

	@JsonIgnore
	public int getFeaturettesPlaylistCount() {
		return this.featurettesPlaylistCount == null ? 0 : this.featurettesPlaylistCount;
	}

	public void setFeaturettesPlaylistCount(Integer featurettesPlaylistCount) {
		this.featurettesPlaylistCount = null == featurettesPlaylistCount ? 0 : featurettesPlaylistCount;
	}

	public void setAlbumItemInfoId(Integer albumItemInfoId) {
		this.albumItemInfoId = albumItemInfoId == null ? 0 : albumItemInfoId;
	}

	public void setPlaytimes(Integer playtimes) {
		this.playtimes = null == playtimes ? 0 : playtimes;
	}

	public void setCommentCount(Integer commentCount) {
		this.commentCount = null == commentCount ? 0 : commentCount;
	}

	public void setSearchNav(String searchNav) {
		this.searchNav = searchNav;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	@JsonIgnore
	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	@JsonIgnore
	public boolean isNew() {
		return isNew;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public void setUpdateTime(Date updateTime) {
		// Null is replaced by the Album4Search default, matching getUpdateTime.
		this.updateTime = null == updateTime ? Album4Search.DEAULT_updateTimeDate : updateTime;
	}

	public void setDigTimes(Integer digTimes) {
		this.digTimes = null == digTimes ? 0 : digTimes;
	}

	@JsonIgnore
	public int getAreaId() {
		return areaId;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public void setYesterdayPlayTimes(Integer yesterdayPlayTimes) {
		this.yesterdayPlayTimes = null == yesterdayPlayTimes ? 0 : yesterdayPlayTimes;
	}

	public void setCategories(LinkedHashSet<Category> categories) {
		this.categories = categories;
	}

	public void setActors(LinkedHashSet<Person> actors) {
		this.actors = actors;
	}

	public void setActorsFromPersonDetail(LinkedHashSet<PersonDetail> actors) {
		// The PersonDetail setters replace the whole set with converted Person objects instead of
		// merging into the existing one.
		this.actors = Album.convertPerson(actors);
	}

	public void setScreenWritersFromPersonDetail(LinkedHashSet<PersonDetail> screenWriters) {
		this.screenWriters = Album.convertPerson(screenWriters);
	}

	public void setDirectors(LinkedHashSet<Person> directors) {
		this.directors = directors;
	}

	public void setDirectorsFromPersonDetail(LinkedHashSet<PersonDetail> directors) {
		this.directors = Album.convertPerson(directors);
	}

	public void setGuests(LinkedHashSet<Person> guests) {
		this.guests = guests;
	}

	public void setGuestsFromPersonDetail(LinkedHashSet<PersonDetail> guests) {
		this.guests = Album.convertPerson(guests);
	}

	public void setTvStation(TvStation tvStation) {
		this.tvStation = tvStation;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId == null ? 0 : groupId;
	}

	public void setTransitPagePoster(String transitPagePoster) {
		this.transitPagePoster = transitPagePoster;
	}

	public void setSuperAlbumId(Integer superAlbumId) {
		this.superAlbumId = superAlbumId == null ? 0 : superAlbumId;
	}

	public void setCharacters(LinkedHashSet<Person> characters) {
		this.characters = characters;
	}

	public void setCharactersFromPersonDetail(LinkedHashSet<PersonDetail> characters) {
		this.characters = Album.convertPerson(characters);
	}

	public void setAuthors(LinkedHashSet<Person> authors) {
		this.authors = authors;
	}

	public void setAuthorsFromPersonDetail(LinkedHashSet<PersonDetail> authors) {
		this.authors = Album.convertPerson(authors);
	}

	public void setNeedMoney(boolean needMoney) {
		this.needMoney = needMoney;
	}

	public void setTotalNum(Integer totalNum) {
		this.totalNum = totalNum == null ? 0 : totalNum;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	@JsonIgnore
	public Date getAddTime() {
		return addTime;
	}

	@JsonIgnore
	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}

	public void setAddTime(String addTime) {

		// Parses the string form written by getAddTimeStr; an empty or null string clears addTime.
		this.addTime = StringUtils.isEmpty(addTime) ? null : DateTimeUtils.strDateTime2Date(addTime);
	}

	public void setAlbumIdLetv(Integer albumIdLetv) {
		this.albumIdLetv = albumIdLetv == null ? 0 : albumIdLetv;
	}

	public void setOnly(Boolean isOnly) {
		// Null becomes false, since the field is a primitive boolean.
		this.isOnly = isOnly == null ? false : isOnly;
	}

	public void setBannerPicUrl(String bannerPicUrl) {
		this.bannerPicUrl = bannerPicUrl;
	}

	public void setBannerLinkUrl(String bannerLinkUrl) {
		this.bannerLinkUrl = bannerLinkUrl;
	}

	@JsonIgnore
	public int getId() {
		// Identity as used by generic callers is albumId alone, with itemId ignored.
		return this.albumId;
	}

	public void setRecordName(String recordName) {
		this.recordName = recordName;
	}

	public void setRecordCompany(String recordCompany) {
		this.recordCompany = recordCompany;
	}

	/**
	 * 获取数据来源类型值
	 */
	public int getSourceType() {
		return sourceType;
	}

	/**
	 * 将int值转成SourceTypeEnum
	 */
	@JsonIgnore
	public SourceTypeEnum getSourceTypeEnum() {
		return SourceTypeEnum.value2Obj(sourceType);
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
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

	public List<OtherPlayUrlModel> getOtherPlayUrlInfoes() {
		return otherPlayUrlInfoes;
	}

	public void setOtherPlayUrlInfoes(List<OtherPlayUrlModel> otherPlayUrlInfoes) {
		this.otherPlayUrlInfoes = otherPlayUrlInfoes;
	}

	/**
	 * 电视剧专辑、电视剧类型的动画，均被称为tvStyle
	 */
	@JsonIgnore
	public boolean isTvStyle() {
		// TV channel albums, and cartoon albums whose cartoon type is TV, count as TV style. The
		// cartoon type is consulted only for cartoons.
		return this.getChannelType().isTv() || (this.getChannelType().isCartoon() && getCartoonTypeEnum().isTv());
	}

	public Collection<Person> getVoiceActors() {
		return voiceActors;
	}

	public void setVoiceActors(LinkedHashSet<Person> voiceActors) {
		this.voiceActors = voiceActors;
	}

	public void setVoiceActorsFromPersonDetail(LinkedHashSet<PersonDetail> voiceActors) {
		this.voiceActors = Album.convertPerson(voiceActors);
	}

	public int getDisplay() {
		return display;
	}

	public void setDisplay(int display) {
		this.display = display;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getExtFlag() {
		return extFlag;
	}

	public void setExtFlag(int extFlag) {
		this.extFlag = extFlag;
	}

	public List<AudioLanguageIdName> getAudioList() {
		return audioList;
	}

	public void setAudioList(List<AudioLanguageIdName> audioList) {
		this.audioList = audioList;
	}

	public Long getPlaytimesEx() {
		return playtimesEx == null ? 0L : playtimesEx;
	}

	/**
	 * 同时维护playtimesEx和playtimes
	 * 
	 * @param playtimesEx
	 */
	public void setPlaytimesEx(Long playtimesEx) {
		// A null argument leaves both counts unchanged rather than resetting them.
		if (playtimesEx == null) {
			return;
		}
		if (playtimesEx < 0) {
			// A negative value's low 32 bits are read as unsigned: -1 gives binary 32 ones, which
			// parses to 4294967295. The int count saturates at Integer.MAX_VALUE.
			this.playtimesEx = Long.valueOf(Integer.toBinaryString(playtimesEx.intValue()), 2);
			this.playtimes = Integer.MAX_VALUE;
		} else if (playtimesEx > Integer.MAX_VALUE) {
			// Too big for int, so the long count is kept and the int count is clamped to
			// Integer.MAX_VALUE.
			this.playtimesEx = playtimesEx;
			this.playtimes = Integer.MAX_VALUE;
		} else {
			this.playtimesEx = playtimesEx;
			// Both counts hold the same value when it fits in an int.
			this.playtimes = playtimesEx.intValue();
		}
	}

	public String getLastCanPlayItemUrl() {
		return lastCanPlayItemUrl;
	}

	public void setLastCanPlayItemUrl(String lastCanPlayItemUrl) {
		this.lastCanPlayItemUrl = lastCanPlayItemUrl;
	}

	public String getAlbumBigPicUrl() {
		return albumBigPicUrl;
	}

	public void setAlbumBigPicUrl(String albumBigPicUrl) {
		this.albumBigPicUrl = albumBigPicUrl;
	}

	public LinkedHashSet<Production> getProductions() {
		return productions;
	}

	public void setProductions(LinkedHashSet<Production> productions) {
		this.productions = productions;
	}

	public String getAgegroup() {
		return agegroup;
	}

	public void setAgegroup(String agegroup) {
		this.agegroup = agegroup;
	}

	public String getRelatedChannel() {
		return relatedChannel;
	}

	public void setRelatedChannel(String relatedChannel) {
		this.relatedChannel = relatedChannel;
	}

	public LinkedHashSet<Person> getScreenWriters() {
		return screenWriters;
	}

	public void setScreenWriters(LinkedHashSet<Person> screenWriters) {
		this.screenWriters = screenWriters;
	}
}
