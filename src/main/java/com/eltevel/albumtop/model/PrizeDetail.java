package com.eltevel.albumtop.model;

import com.eltevel.utils.json.JsonTool;
import com.eltevel.utils.json.Jsonable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PrizeDetail implements Jsonable{

    private String prizeName;//奖项名称
    private int prizeSeq;//第几届
    private int objid;//专辑或视频id
    private int ctype;
    private String awarddate;//评奖时间
    private int awardyear;//评奖年份
    private int albumId;//评奖专辑id，电影是0
    private int itemId;//评奖视频id

    private String ceremonyName;//颁奖典礼名称
    private String ceremonyPicUrl;//颁奖典礼介绍图片url
    private String ceremonyDesc;//颁奖典礼描述
    

    
    /**
     * @return the prizeName
     */
    public String getPrizeName() {
        return prizeName;
    }



    
    /**
     * @param prizeName the prizeName to set
     */
    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }



    
    /**
     * @return the prizeSeq
     */
    public int getPrizeSeq() {
        return prizeSeq;
    }



    
    /**
     * @param prizeSeq the prizeSeq to set
     */
    public void setPrizeSeq(int prizeSeq) {
        this.prizeSeq = prizeSeq;
    }



    
    /**
     * @return the objid
     */
    public int getObjid() {
        return objid;
    }



    
    /**
     * @param objid the objid to set
     */
    public void setObjid(int objid) {
        this.objid = objid;
    }



    
    /**
     * @return the awarddate
     */
    public String getAwarddate() {
        return awarddate;
    }



    
    /**
     * @param awarddate the awarddate to set
     */
    public void setAwarddate(String awarddate) {
        this.awarddate = awarddate;
    }



    
    /**
     * @return the awardyear
     */
    public int getAwardyear() {
        return awardyear;
    }



    
    /**
     * @param awardyear the awardyear to set
     */
    public void setAwardyear(int awardyear) {
        this.awardyear = awardyear;
    }



    
    /**
     * @return the ctype
     */
    public int getCtype() {
        return ctype;
    }



    
    /**
     * @param ctype the ctype to set
     */
    public void setCtype(int ctype) {
        this.ctype = ctype;
    }



    
    /**
     * @return the albumId
     */
    public int getAlbumId() {
        return albumId;
    }



    
    /**
     * @param albumId the albumId to set
     */
    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }



    
    /**
     * @return the itemId
     */
    public int getItemId() {
        return itemId;
    }



    
    /**
     * @param itemId the itemId to set
     */
    public void setItemId(int itemId) {
        this.itemId = itemId;
    }



    
    /**
     * @return the ceremonyName
     */
    public String getCeremonyName() {
        return ceremonyName;
    }



    
    /**
     * @param ceremonyName the ceremonyName to set
     */
    public void setCeremonyName(String ceremonyName) {
        this.ceremonyName = ceremonyName;
    }



    
    /**
     * @return the ceremonyPicUrl
     */
    public String getCeremonyPicUrl() {
        return ceremonyPicUrl;
    }



    
    /**
     * @param ceremonyPicUrl the ceremonyPicUrl to set
     */
    public void setCeremonyPicUrl(String ceremonyPicUrl) {
        this.ceremonyPicUrl = ceremonyPicUrl;
    }



    
    /**
     * @return the ceremonyDesc
     */
    public String getCeremonyDesc() {
        return ceremonyDesc;
    }



    
    /**
     * @param ceremonyDesc the ceremonyDesc to set
     */
    public void setCeremonyDesc(String ceremonyDesc) {
        this.ceremonyDesc = ceremonyDesc;
    }



    @Override
    public Map<String, Object> getMap4Json() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("prizeName", prizeName);
        if(prizeSeq > 0) {
            map.put("prizeSeq", prizeSeq);
        }
        map.put("objid", objid);
        map.put("awarddate", awarddate);
        map.put("awardyear", awardyear);
        map.put("ctype", ctype);
        // For a movie albumId is 0, so the key is simply absent from the JSON.
        if(albumId > 0) {
            map.put("albumId", albumId);
        }
        if(itemId > 0) {
            map.put("itemId", itemId);
        }
        map.put("ceremonyName", ceremonyName);
        if(StringUtils.isNotEmpty(ceremonyPicUrl)) {
            map.put("ceremonyPicUrl", ceremonyPicUrl);
        }
        if(StringUtils.isNotEmpty(ceremonyDesc)) {
            map.put("ceremonyDesc", ceremonyDesc);
        }
        return map;
    }
    
    
    /**
     * Returns null, not an empty list, when the input is null, blank or the literal text "NULL".
     * Anything else goes to JsonTool unchanged.
     */
    public static List<PrizeDetail> readValue2List(String json) {
        if(StringUtils.isBlank(json) || "NULL".equals(json)) {
            return null;
        }
        return JsonTool.readValue2List(json, PrizeDetail.class);
    }
}
