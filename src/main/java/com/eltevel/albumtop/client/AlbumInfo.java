/*
 * Holds one album's or one episode's fields as plain properties with paired getters and setters
 * and no logic of its own. The three list properties start as empty lists. Every other reference
 * starts null, and every number or flag starts at 0 or false, until its setter runs. Variety4Api,
 * Album4Statistics and AlbumSales each copy chosen fields out of one instance in their
 * constructors, so a field they read must be set before that copy is made.
 */
package com.eltevel.albumtop.client;

import com.eltevel.albumtop.model.Area;
import com.eltevel.albumtop.model.Category;
import com.eltevel.albumtop.model.Person;
import com.eltevel.utils.bean.BaseModel;

import java.util.LinkedList;
import java.util.List;

/**
 * The client's view of one album, or of one variety episode, read from the JSON that
 * Album.getMap4Json() writes; the property names are the same. The episode fields (itemId, itemUrl,
 * itemShortDesc, publishDate) are set only for an episode.
 */
public class AlbumInfo extends BaseModel<AlbumInfo> {
    /**
     * Kept fixed; under Java serialization a changed value makes instances written with the old
     * value unreadable.
     */
    private static final long serialVersionUID = 2920174046529738212L;

    /**
     * For an episode this still names the album it belongs to, while itemId names the episode
     * itself, as Variety4Api's copy of both shows.
     */
    private int albumId;
    private String albumName;
    private String albumUrl;
    private String albumPicUrl;
    private String albumShortDesc;
    private String albumDesc;
    private int channelId;
    private int cartoonType;
    private int hdType;
    /**
     * Stays null when not set, so a call such as getArea().getName(), which the tests make, needs
     * the area to be present.
     */
    private Area area;
    private int year;
    private String language;
    private int playlistId;
    private int playlistCount;
    /**
     * Album4Statistics copies this value and channelId once, at construction.
     */
    private int playtimes;
    private int yesterdayPlayTimes;
    private int digTimes;
    /**
     * Starting empty means the three list getters return a list rather than null for an album with
     * none, unless a setter has passed null.
     */
    private List<Category> categories = new LinkedList<Category>();
    private List<Person> actors = new LinkedList<Person>();
    private List<Person> directors = new LinkedList<Person>();
    /**
     * Kept as text; nothing here parses or checks its form.
     */
    private String addTime;
    private int totalNum;
    private boolean serial;
    private boolean only;
    private boolean partner;
    /**
     * AlbumSales copies this flag once, at construction.
     */
    private boolean needMoney;
    private int albumIdLetv;
    private String searchNav;
    private String update;
    /**
     * Only an episode sets this, so for an album it reads as 0 and the three episode strings below
     * read as null.
     */
    private int itemId;
    private String itemUrl;
    private String itemShortDesc;
    private String publishDate;

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumUrl() {
        return albumUrl;
    }

    public void setAlbumUrl(String albumUrl) {
        this.albumUrl = albumUrl;
    }

    public String getAlbumPicUrl() {
        return albumPicUrl;
    }

    public void setAlbumPicUrl(String albumPicUrl) {
        this.albumPicUrl = albumPicUrl;
    }

    public String getAlbumShortDesc() {
        return albumShortDesc;
    }

    public void setAlbumShortDesc(String albumShortDesc) {
        this.albumShortDesc = albumShortDesc;
    }

    public String getAlbumDesc() {
        return albumDesc;
    }

    public void setAlbumDesc(String albumDesc) {
        this.albumDesc = albumDesc;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getCartoonType() {
        return cartoonType;
    }

    public void setCartoonType(int cartoonType) {
        this.cartoonType = cartoonType;
    }

    public int getHdType() {
        return hdType;
    }

    public void setHdType(int hdType) {
        this.hdType = hdType;
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    public int getPlaylistCount() {
        return playlistCount;
    }

    public void setPlaylistCount(int playlistCount) {
        this.playlistCount = playlistCount;
    }

    public int getPlaytimes() {
        return playtimes;
    }

    public void setPlaytimes(int playtimes) {
        this.playtimes = playtimes;
    }

    public int getYesterdayPlayTimes() {
        return yesterdayPlayTimes;
    }

    public void setYesterdayPlayTimes(int yesterdayPlayTimes) {
        this.yesterdayPlayTimes = yesterdayPlayTimes;
    }

    public int getDigTimes() {
        return digTimes;
    }

    public void setDigTimes(int digTimes) {
        this.digTimes = digTimes;
    }

    /**
     * Returns the held list itself, so adding to it changes this object.
     */
    public List<Category> getCategories() {
        return categories;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show here; passing
     * null replaces the empty default.
     */
    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public List<Person> getActors() {
        return actors;
    }

    public void setActors(List<Person> actors) {
        this.actors = actors;
    }

    public List<Person> getDirectors() {
        return directors;
    }

    public void setDirectors(List<Person> directors) {
        this.directors = directors;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public boolean isSerial() {
        return serial;
    }

    public void setSerial(boolean serial) {
        this.serial = serial;
    }

    public boolean isOnly() {
        return only;
    }

    public void setOnly(boolean only) {
        this.only = only;
    }

    public boolean isPartner() {
        return partner;
    }

    public void setPartner(boolean partner) {
        this.partner = partner;
    }

    public boolean isNeedMoney() {
        return needMoney;
    }

    public void setNeedMoney(boolean needMoney) {
        this.needMoney = needMoney;
    }

    public int getAlbumIdLetv() {
        return albumIdLetv;
    }

    public void setAlbumIdLetv(int albumIdLetv) {
        this.albumIdLetv = albumIdLetv;
    }

    public String getSearchNav() {
        return searchNav;
    }

    public void setSearchNav(String searchNav) {
        this.searchNav = searchNav;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getItemShortDesc() {
        return itemShortDesc;
    }

    public void setItemShortDesc(String itemShortDesc) {
        this.itemShortDesc = itemShortDesc;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }
}
