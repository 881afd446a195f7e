/*
 * Holds one service response: a numeric status, a message, and whichever payload fields the caller
 * filled in. The object is built through a constructor or setters and then read back. Each payload
 * has two getters. The plain getter returns the field whatever the status is. The "WithEx" getter
 * (getPosterPicsEx for poster pictures) first runs checkStatus, so reading a failed response
 * throws instead of quietly returning empty data. Getters return the stored collections
 * themselves, so a caller that changes a returned list or map changes this Result.
 */
package com.eltevel.albumtop.client;

import com.eltevel.albumtop.model.AlbumItem;
import com.eltevel.albumtop.model.Area;
import com.eltevel.albumtop.model.AudioLanguageIdName;
import com.eltevel.albumtop.model.Category;
import com.eltevel.albumtop.model.ItemEx;
import com.eltevel.albumtop.model.Language;
import com.eltevel.albumtop.model.PersonDetail;
import com.eltevel.albumtop.model.SuperAlbum;
import com.eltevel.albumtop.model.VideoOtherType;
import com.eltevel.utils.lang.BaseObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Result extends BaseObject<Result> {
	private static final long serialVersionUID = -7147909886394021356L;
	/**
	 * Only the value 1 counts as success in checkStatus. The no-arg constructor leaves this at 0,
	 * so every WithEx getter throws until setStatus(1) is called.
	 */
	private int status;
	private String msg;
	/**
	 * The single-object payloads (albumInfo, albumItem, superAlbum, itemEx, id, albumId) default
	 * to null, so a successful WithEx read can still return null when nothing was set.
	 */
	private AlbumInfo albumInfo;
	private AlbumItem albumItem;
	private SuperAlbum superAlbum;
	/**
	 * Collection payloads start empty rather than null, so a successful Result with no data gives
	 * callers an empty collection. A setter passed null replaces it, and the getters then return
	 * null.
	 */
	private Map<String, String> posterPics = new HashMap<String, String>();
	private ArrayList<Integer> ids = new ArrayList<Integer>();
	private List<PersonDetail> personDetails = new LinkedList<PersonDetail>();
	private List<AlbumInfo> albumInfoes = new LinkedList<AlbumInfo>();
	private List<DailyUpdate> dailyUpdates = new LinkedList<DailyUpdate>();
	private List<AlbumItem> albumItems = new LinkedList<AlbumItem>();
	private List<Category> categories = new LinkedList<Category>();
	private List<Area> areaes = new LinkedList<Area>();
	private List<Language> languages = new LinkedList<Language>();
	private Collection<SuperAlbum> superAlbums = new LinkedList<SuperAlbum>();
	private Integer id;
	private ItemEx itemEx;
	private Map<Integer, SuperAlbum> allVarietyAlbumIds4Api = new HashMap<Integer, SuperAlbum>();
	private Map<Integer, LinkedHashMap<String, Integer>> topDates = new HashMap<Integer, LinkedHashMap<String, Integer>>();
	private Integer albumId;
	private List<Map<String, Object>> listWithMap = new LinkedList<Map<String, Object>>();
	private List<VideoOtherType> otherTypes = new LinkedList<VideoOtherType>();
	private LinkedHashMap<Integer, AudioLanguageIdName> audioLanguageMap = new LinkedHashMap<Integer, AudioLanguageIdName>();
	private Map<Integer,String> mapT1 = new HashMap<Integer,String>();
	
	public Result() {
	}

	/**
	 * msg is later used as the message of the exception thrown by checkStatus. It is worth passing
	 * a readable reason whenever status is not 1.
	 */
	public Result(int status, String msg) {
		super();
		this.status = status;
		this.msg = msg;
	}

	/**
	 * The given list replaces the empty default by reference and is not copied. Passing null makes
	 * both albumInfoes getters return null.
	 */
	public Result(int status, String msg, List<AlbumInfo> albumInfoes) {
		super();
		this.status = status;
		this.msg = msg;
		this.albumInfoes = albumInfoes;
	}

	/**
	 * Fails before touching the data: with status 0 and msg "err", this throws
	 * IllegalArgumentException("err"); with status 1 it returns the list.
	 */
	public List<PersonDetail> getPersonDetailsWithEx() {
		checkStatus();
		return this.personDetails;
	}

	public AlbumInfo getAlbumInfoWithEx() {
		checkStatus();
		return albumInfo;
	}
	public SuperAlbum getSuperAlbumWithEx(){
		checkStatus();
		return superAlbum;
	}

	public List<AlbumInfo> getAlbumInfoesWithEx() {
		checkStatus();
		return albumInfoes;
	}

	public List<DailyUpdate> getDailyUpdatesWithEx() {
		checkStatus();
		return dailyUpdates;
	}

	public List<AlbumItem> getAlbumItemsWithEx() {
		checkStatus();
		return albumItems;
	}

	public Collection<SuperAlbum> getSuperAlbumsWithEx() {
		checkStatus();
		return superAlbums;
	}
	
	public Map<Integer, SuperAlbum> getAllVarietyAlbumIds4ApiWithEx() {
		checkStatus();
		return allVarietyAlbumIds4Api;
	}

	public Map<Integer, LinkedHashMap<String, Integer>> getTopDatesWithEx() {
		checkStatus();
		return topDates;
	}

	public ArrayList<Integer> getIdsWithEx() {
		checkStatus();
		return ids;
	}
	
	
	public List<Category> getCategoriesWithEx() {
		checkStatus();
		return categories;
	}

	public List<Area> getAreaesWithEx() {
		checkStatus();
		return areaes;
	}

	public List<Map<String, Object>> getListWithMapWithEx() {
		checkStatus();
		return listWithMap;
	}

	public LinkedHashMap<Integer, AudioLanguageIdName> getAudioLanguageMapWithEx() {
		checkStatus();
		return audioLanguageMap;
	}

	/**
	 * Shared guard for every WithEx getter. Any status other than exactly 1 (for example 0, 2 or
	 * -1) throws IllegalArgumentException carrying msg, and a null msg gives an exception with a
	 * null message. Changing the success code here changes it for all payload getters at once.
	 */
	private void checkStatus() {
		if (1 != status) {
			throw new IllegalArgumentException(this.msg);
		}
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * The plain getters skip the status check, so they also work on failed responses. A caller
	 * must check getStatus itself before trusting the data.
	 */
	public List<AlbumInfo> getAlbumInfoes() {
		return albumInfoes;
	}

	public void setAlbumInfoes(List<AlbumInfo> albumInfoes) {
		this.albumInfoes = albumInfoes;
	}

	public AlbumInfo getAlbumInfo() {
		return albumInfo;
	}

	public void setAlbumInfo(AlbumInfo albumInfo) {
		this.albumInfo = albumInfo;
	}

	public List<DailyUpdate> getDailyUpdates() {
		return dailyUpdates;
	}

	public void setDailyUpdates(List<DailyUpdate> dailyUpdates) {
		this.dailyUpdates = dailyUpdates;
	}

	public List<AlbumItem> getAlbumItems() {
		return albumItems;
	}

	public void setAlbumItems(List<AlbumItem> albumItems) {
		this.albumItems = albumItems;
	}

	public Collection<SuperAlbum> getSuperAlbums() {
		return superAlbums;
	}

	public void setSuperAlbums(Collection<SuperAlbum> superAlbums) {
		this.superAlbums = superAlbums;
	}

	public ArrayList<Integer> getIds() {
		return ids;
	}

	public void setIds(ArrayList<Integer> ids) {
		this.ids = ids;
	}

	public Integer getAlbumId() {
		return albumId;
	}

	public void setAlbumId(Integer albumId) {
		this.albumId = albumId;
	}
	
	
	
	public Map<Integer, SuperAlbum> getAllVarietyAlbumIds4Api() {
		return allVarietyAlbumIds4Api;
	}

	public void setAllVarietyAlbumIds4Api(Map<Integer, SuperAlbum> allVarietyAlbumIds4Api) {
		this.allVarietyAlbumIds4Api = allVarietyAlbumIds4Api;
	}

	public SuperAlbum getSuperAlbum() {
		return superAlbum;
	}

	public void setSuperAlbum(SuperAlbum superAlbum) {
		this.superAlbum = superAlbum;
	}

	public Map<Integer, LinkedHashMap<String, Integer>> getTopDates() {
		return topDates;
	}

	public void setTopDates(Map<Integer, LinkedHashMap<String, Integer>> topDates) {
		this.topDates = topDates;
	}

	public void setCategories(List<Category> categories) {
		this.categories = categories;
	}

	public List<Category> getCategories() {
		return categories;
	}

	public List<Area> getAreaes() {
		return areaes;
	}

	public void setAreaes(List<Area> areaes) {
		this.areaes = areaes;
	}

	public List<PersonDetail> getPersonDetails() {
		return personDetails;
	}

	public void setPersonDetails(List<PersonDetail> personDetails) {
		this.personDetails = personDetails;
	}

	public List<Map<String, Object>> getListWithMap() {
		return listWithMap;
	}

	/**
	 * The setter is named setListMap while the getter is getListWithMap. Under JavaBeans naming
	 * these are two separate properties, "listMap" and "listWithMap", which matters to any tool
	 * that pairs getters and setters by name.
	 */
	public void setListMap(List<Map<String, Object>> listWithMap) {
		this.listWithMap = listWithMap;
	}

	public LinkedHashMap<Integer, AudioLanguageIdName> getAudioLanguageMap() {
		return audioLanguageMap;
	}

	public void setAudioLanguageMap(LinkedHashMap<Integer, AudioLanguageIdName> audioLanguageMap) {
		this.audioLanguageMap = audioLanguageMap;
	}

	public ItemEx getItemEx() {
		return itemEx;
	}
	public ItemEx getItemExWithEx() {
		checkStatus();
		return itemEx;
	}

	public void setItemEx(ItemEx itemEx) {
		this.itemEx = itemEx;
	}

	public Map<Integer,String> getMapT1() {
		return mapT1;
	}
	public Map<Integer,String> getMapT1WithEx() {
		checkStatus();
		return mapT1;
	}

	public void setMapT1(Map<Integer,String> mapT1) {
		this.mapT1 = mapT1;
	}

	public Integer getId() {
		return id;
	}
	public Integer getIdWithEx() {
		checkStatus();
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public List<Language> getLanguages() {
		return languages;
	}
	
	public List<Language> getLanguagesWithEx() {
		checkStatus();
		return languages;
	}

	public void setLanguages(List<Language> languages) {
		this.languages = languages;
	}

	public List<VideoOtherType> getOtherTypes() {
		return otherTypes;
	}

	public List<VideoOtherType> getOtherTypesWithEx() {
		checkStatus();
		return otherTypes;
	}
	
	public void setOtherTypes(List<VideoOtherType> otherTypes) {
		this.otherTypes = otherTypes;
	}
	public AlbumItem getAlbumItem() {
		return albumItem;
	}
	public AlbumItem getAlbumItemWithEx() {
		checkStatus();
		return albumItem;
	}

	public void setAlbumItem(AlbumItem albumItem) {
		this.albumItem = albumItem;
	}

	public Map<String, String> getPosterPics() {
		return posterPics;
	}

	/**
	 * The name drops the "With" used by the other checked getters, but it runs the same status
	 * check before returning posterPics.
	 */
	public Map<String, String> getPosterPicsEx() {
		checkStatus();
		return posterPics;
	}

	public void setPosterPics(Map<String, String> posterPics) {
		this.posterPics = posterPics;
	}

}
