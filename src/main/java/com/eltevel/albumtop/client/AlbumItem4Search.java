/*
 * Holds one searchable item entry: item ID, playlist ID, item URL, short description and publish
 * date. The values are copied out of an AlbumInfo or passed in directly.
 */
package com.eltevel.albumtop.client;

import com.eltevel.utils.bean.BaseModel;

import javax.persistence.Id;

public class AlbumItem4Search extends BaseModel<AlbumItem4Search> {
    private static final long serialVersionUID = 7482562580695247669L;

    public AlbumItem4Search() {
    }

    /**
     * Delegates to the five-argument constructor, passing the AlbumInfo's item fields in that
     * order. The source's playlistId lands in playListId.
     */
    public AlbumItem4Search(AlbumInfo ai) {
        this(ai.getItemId(), ai.getPlaylistId(), ai.getItemUrl(), ai.getItemShortDesc(), ai.getPublishDate());
    }

    public AlbumItem4Search(int itemId, int playListId, String itemUrl, String itemShortDesc, String publishDate) {
        super();
        this.itemId = itemId;
        this.playListId = playListId;
        this.itemUrl = itemUrl;
        this.itemShortDesc = itemShortDesc;
        this.publishDate = publishDate;
    }

    private String itemUrl;
    private String itemShortDesc;
    /**
     * Kept as whatever string the source returns; no parsing or date validation happens here.
     */
    private String publishDate;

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

    @Id
    private int itemId;
    private int playListId;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getPlayListId() {
        return playListId;
    }

    public void setPlayListId(int playListId) {
        this.playListId = playListId;
    }
}
