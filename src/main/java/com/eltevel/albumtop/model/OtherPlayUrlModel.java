/*
 * Serializable holder for a third-party play address with its video type and source type ints;
 * getVideoTypeEnum converts the stored type on demand.
 */
package com.eltevel.albumtop.model;

import java.io.Serializable;

/**
 * Description: <br>
 * 滚动图第三方播放地址
 *
 */
public class OtherPlayUrlModel implements Serializable {

    private static final long serialVersionUID = -6293333351895425423L;
    
    /**
     * 地址
     */
    private String playUrl;
    
    /**
     * 类型
     */
    private int videoType;
    
    /**
     * 视频来源
     */
    private int sourceType;
    
    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Converted from the int through VideoTypeEnum.value2Obj on every call. No enum value is
     * stored, so setVideoType alone controls the result.
     */
    public VideoTypeEnum getVideoTypeEnum() {
        return VideoTypeEnum.value2Obj(videoType);
    }

}
