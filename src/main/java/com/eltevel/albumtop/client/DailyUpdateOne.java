/*
 * Carries five strings for one line of a daily update: the album's name and URL, an update note,
 * and an item URL and short description. Either the five-argument constructor fills all of them,
 * or the setters fill them one by one.
 */
package com.eltevel.albumtop.client;

import com.eltevel.utils.bean.BaseModel;

/**
 * One updated album or episode of a DailyUpdate, as Album.convertDailyUpdateOne builds it.
 */
public class DailyUpdateOne extends BaseModel<DailyUpdateOne> {
    private static final long serialVersionUID = -4702419263153326722L;

    private String albumName;
    private String albumUrl;
    private String update;
    private String itemUrl;
    private String itemShortDesc;

    public DailyUpdateOne() {
    }

    /**
     * All five parameters are strings, so passing them in the wrong order still compiles and
     * silently stores each value in the wrong field.
     */
    public DailyUpdateOne(String albumName, String albumUrl, String update, String itemUrl, String itemShortDesc) {
        this.albumName = albumName;
        this.albumUrl = albumUrl;
        this.update = update;
        this.itemUrl = itemUrl;
        this.itemShortDesc = itemShortDesc;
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

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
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
}
