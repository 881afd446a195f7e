package com.eltevel.albumtop.model;

import java.io.Serializable;

/**
 * 音轨model
 *
 */
public class AudioItemModel implements Serializable{
    
    /**
     * A fixed serialVersionUID keeps serialized instances readable after field changes. Change it
     * only when old data must be rejected.
     */
    private static final long serialVersionUID = -1668591359640291209L;

    /**
     * 语言名称
     */
    private String languageName;

    /**
     * 语言id
     */
    private int lang;

    /**
     * 音轨外键id
     */
    private int itemId;

    /**
     * 音轨vcode
     */
    private String vcode;

    /**
     * 音轨vid
     */
    private int vid;

    /**
     * @return languageName
     */
    public String getLanguageName()
    {
        // languageName is stored apart from lang and is not derived from it here, so setting one
        // does not update the other.
        return languageName;
    }

    /**
     * @param languageName 要设置的 languageName
     */
    public void setLanguageName(String languageName)
    {
        this.languageName = languageName;
    }

    /**
     * @return lang
     */
    public int getLang()
    {
        return lang;
    }

    /**
     * @param lang 要设置的 lang
     */
    public void setLang(int lang)
    {
        this.lang = lang;
    }

    /**
     * @return itemId
     */
    public int getItemId()
    {
        return itemId;
    }

    /**
     * @param itemId 要设置的 itemId
     */
    public void setItemId(int itemId)
    {
        this.itemId = itemId;
    }

    /**
     * @return vcode
     */
    public String getVcode()
    {
        return vcode;
    }

    /**
     * @param vcode 要设置的 vcode
     */
    public void setVcode(String vcode)
    {
        this.vcode = vcode;
    }

    /**
     * @return vid
     */
    public int getVid()
    {
        return vid;
    }

    /**
     * @param vid 要设置的 vid
     */
    public void setVid(int vid)
    {
        this.vid = vid;
    }

}
