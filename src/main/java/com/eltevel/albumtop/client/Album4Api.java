/*
 * Flattens an AlbumInfo into a bean of plain values for API output. The copy constructor copies
 * scalar fields straight across, reduces the area to its name, and reduces categories, actors and
 * directors to lists of name strings. It leaves itemIds and isPartner at their defaults, so
 * callers fill them through the setters. Client4Api builds one of these per album and then sets
 * the item IDs separately. Getters hand out the live lists, and the list setters replace the
 * reference, so a change made through either is seen by every holder.
 */
package com.eltevel.albumtop.client;

import com.eltevel.albumtop.model.Category;
import com.eltevel.albumtop.model.Person;
import com.eltevel.utils.bean.BaseModel;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.Id;

import org.apache.log4j.Logger;

public class Album4Api extends BaseModel<Album4Api> {

    private static final long serialVersionUID = -3954233431942615414L;

    private static final Logger log = Logger.getLogger(Album4Api.class);

    public Album4Api() {
    }

    /**
     * Field initializers run before this body, so the category, actor and director lists are
     * already empty LinkedLists when the add helpers append to them, even though those fields are
     * declared further down. The three collections and getArea() are dereferenced without checks,
     * so the source must supply non-null values for each. itemIds and isPartner are not touched
     * here.
     */
    public Album4Api(AlbumInfo ai) {
        this.albumId = ai.getAlbumId();
        this.channelId = ai.getChannelId();
        this.name = ai.getAlbumName();
        this.url = ai.getAlbumUrl();
        this.picUrl = ai.getAlbumPicUrl();
        this.playtimes = ai.getPlaytimes();
        this.yesterdayPlayTimes = ai.getYesterdayPlayTimes();
        addCategories(ai.getCategories());
        addActors(ai.getActors());
        addDirectors(ai.getDirectors());
        this.digTimes = ai.getDigTimes();
        this.playlistId = ai.getPlaylistId();
        this.playlistCount = ai.getPlaylistCount();
        this.year = ai.getYear();
        // Only the area's name string is kept; the Area object itself is not stored.
        this.area = ai.getArea().getName();
        this.shortDesc = ai.getAlbumShortDesc();
        this.desc = ai.getAlbumDesc();
        this.language = ai.getLanguage();
        this.hdType = ai.getHdType();
        this.addTime = ai.getAddTime();
        this.totalNum = ai.getTotalNum();
        this.serial = ai.isSerial();
        this.cartoonType= ai.getCartoonType();
    }

    /**
     * Copies each category's name in the collection's iteration order. Duplicates are kept, and an
     * empty collection leaves the list empty.
     */
    private void addCategories(Collection<Category> categories) {
        for (Category category : categories) {
            this.categories.add(category.getName());
        }
    }

    /**
     * Same pattern as addCategories, for actor names. The list is not cleared first, so a second
     * call would append the names again.
     */
    private void addActors(Collection<Person> actors) {
        for (Person actor : actors) {
            this.actors.add(actor.getName());
        }
    }

    /**
     * Same append-only pattern again, for director names.
     */
    private void addDirectors(Collection<Person> directors) {
        for (Person director : directors) {
            this.directors.add(director.getName());
        }
    }

    private String name;
    private List<String> actors = new LinkedList<String>();
    private List<String> directors = new LinkedList<String>();
    private int playtimes;
    private int digTimes;

    private int playlistId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the live list, not a copy, so a caller that modifies it changes this bean.
     */
    public List<String> getActors() {
        return actors;
    }

    /**
     * Replaces the list reference outright, so the list built by the constructor is dropped and
     * the caller's list is shared from then on.
     */
    public void setActors(List<String> actors) {
        this.actors = actors;
    }

    public List<String> getDirectors() {
        return directors;
    }

    public void setDirectors(List<String> directors) {
        this.directors = directors;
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

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSerial() {
        return serial;
    }

    public void setSerial(boolean serial) {
        this.serial = serial;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getHdType() {
        return hdType;
    }

    public void setHdType(int hdType) {
        this.hdType = hdType;
    }

    /**
     * Stays an empty list unless a caller sets it. Client4Api fills it with the album's item IDs
     * right after construction.
     */
    public List<Integer> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<Integer> itemIds) {
        this.itemIds = itemIds;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Id
    private int albumId;
    private int channelId;
    private String url;
    private String picUrl;
    private int playlistCount;
    private List<String> categories = new LinkedList<String>();
    private int hdType;
    private int year;
    private int yesterdayPlayTimes;
    private String area;
    private String shortDesc;
    private String desc;
    private boolean serial;
    /**
     * Never set by the constructor, so it stays false unless setPartner is called.
     */
    private boolean isPartner;
    private String language;
    private String addTime;
    private List<Integer> itemIds = new LinkedList<Integer>();
    private int totalNum;
    private int cartoonType;

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public int getYesterdayPlayTimes() {
        return yesterdayPlayTimes;
    }

    public void setYesterdayPlayTimes(int yesterdayPlayTimes) {
        this.yesterdayPlayTimes = yesterdayPlayTimes;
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

    public boolean isPartner() {
        return isPartner;
    }

    public void setPartner(boolean isPartner) {
        this.isPartner = isPartner;
    }

    public int getCartoonType() {
        return cartoonType;
    }

    public void setCartoonType(int cartoonType) {
        this.cartoonType = cartoonType;
    }
}
