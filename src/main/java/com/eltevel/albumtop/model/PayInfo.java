/*
 * Serializable payment settings for one album: trial fields, price, permitted duration and a list
 * of pay-type ids. The list can be set directly or from a string through setPayTypeStr.
 */
package com.eltevel.albumtop.model;

import com.eltevel.albumtop.common.SystemUtils;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PayInfo implements Serializable {

    private static final long serialVersionUID = -3711627580507802511L;
    private int albumId;
    private int tryType;
    private int tryTime;
    private int tryEpisodes;
    private int price;
    /**
     * Null until one of the two setters runs; both write this field, so the later call wins.
     */
    private List<Integer>  payType;
    
    /**
     * 观看时长限制
     */
    private int permitDuration;

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public int getTryType() {
        return tryType;
    }

    public void setTryType(int tryType) {
        this.tryType = tryType;
    }

    public int getTryTime() {
        return tryTime;
    }

    public void setTryTime(int tryTime) {
        this.tryTime = tryTime;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPayTypeStr(String payTypeStr) {
        // Null or "" returns early and keeps any earlier payType. isEmpty does not treat
        // whitespace-only text as empty, so such text reaches splitIds.
        if(StringUtils.isEmpty(payTypeStr)) {
            return;
        }
        // Replaces the field with the list that SystemUtils.splitIds returns for the string.
        this.payType = SystemUtils.splitIds(payTypeStr);
    }

    public List<Integer> getPayType() {
        return payType;
    }

    public void setPayType(List<Integer> payType) {
        this.payType = payType;
    }

    public int getTryEpisodes() {
        return tryEpisodes;
    }

    public void setTryEpisodes(int tryEpisodes) {
        this.tryEpisodes = tryEpisodes;
    }

    public int getPermitDuration() {
        return permitDuration;
    }

    public void setPermitDuration(int permitDuration) {
        this.permitDuration = permitDuration;
    }
}
