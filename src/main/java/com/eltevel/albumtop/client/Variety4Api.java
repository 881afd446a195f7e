/*
 * Copies six fields out of an episode's AlbumInfo in its constructor and exposes them through
 * getters only, so an instance is fixed once built. A later change to the source AlbumInfo does
 * not reach it.
 */
package com.eltevel.albumtop.client;

import com.eltevel.utils.bean.BaseModel;

import javax.persistence.Id;

/**
 * API view of one variety episode, built from an AlbumInfo. url is the episode's own URL.
 */
public class Variety4Api extends BaseModel<Variety4Api> {

    private static final long serialVersionUID = -1722694316390151843L;

    /**
     * ai must not be null.
     */
    public Variety4Api(AlbumInfo ai) {
        this.albumId = ai.getAlbumId();
        this.itemId = ai.getItemId();
        // name takes the album's name; the episode's own text goes to shortDesc.
        this.name = ai.getAlbumName();
        this.url = ai.getItemUrl();
        this.shortDesc = ai.getItemShortDesc();
        this.publishDate = ai.getPublishDate();
    }

    private int albumId;
    /**
     * The episode id, not albumId, is the identity, because several episodes share one album.
     */
    @Id
    private int itemId;
    private String name;
    private String url;
    private String shortDesc;
    private String publishDate;

    public int getAlbumId() {
        return albumId;
    }

    public int getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getPublishDate() {
        return publishDate;
    }
}
