/*
 * Holds an item's extra data: three lists of ViewPointModel entries, keyed by itemId. readValue
 * parses JSON into an instance, and getMap4Json builds a trimmed output map that leaves out empty
 * lists.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.json.BaseJson;
import com.eltevel.utils.json.JsonTool;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * 扩展属性模型
 *
 */
public class ItemEx extends BaseJson<ItemEx> {

    private static final long serialVersionUID = 7940221381599157362L;

    private int itemId;

    /**
     * All three lists start empty rather than null, but the setters may replace them with null or
     * with any list, which is stored by reference.
     */
    private List<ViewPointModel> storyPoints = new LinkedList<ViewPointModel>();

    private List<ViewPointModel> guestPoints = new LinkedList<ViewPointModel>();

    private List<ViewPointModel> middlePoints = new LinkedList<ViewPointModel>();
    
    @JsonIgnore
    public Map<String, Object> getMap4Json() {
        Map<String, Object> json = new HashMap<String, Object>();
        json.put("itemId", itemId);
        // isNotEmpty is false for both null and empty lists, so such lists are omitted. For
        // example, ItemEx(7) with one story point yields {itemId=7, storyPoints=[...]}.
        if (CollectionUtils.isNotEmpty(storyPoints))
            json.put("storyPoints", storyPoints);
        if (CollectionUtils.isNotEmpty(guestPoints))
            json.put("guestPoints", guestPoints);
        if (CollectionUtils.isNotEmpty(middlePoints))
            json.put("middlePoints", middlePoints);
        return json;
    }

    public ItemEx() {

    }

    public ItemEx(int itemId) {
        this.itemId = itemId;

    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public static ItemEx readValue(String json) {
        if (StringUtils.isBlank(json))
            return null;
        // The literal "NULL" is treated like blank input. The match is case-sensitive, so "null"
        // goes on to JsonTool.
        if ("NULL".equals(json))
            return null;
        return JsonTool.readValue(json, ItemEx.class);
    }

    /**
     * @return storyPoints
     */
    public List<ViewPointModel> getStoryPoints() {
        return storyPoints;
    }

    /**
     * @param storyPoints 要设置的 storyPoints
     */
    public void setStoryPoints(List<ViewPointModel> storyPoints) {
        this.storyPoints = storyPoints;
    }

    /**
     * @return guestPoints
     */
    public List<ViewPointModel> getGuestPoints() {
        return guestPoints;
    }

    /**
     * @param guestPoints 要设置的 guestPoints
     */
    public void setGuestPoints(List<ViewPointModel> guestPoints) {
        this.guestPoints = guestPoints;
    }

    /**
     * @return middlePoints
     */
    public List<ViewPointModel> getMiddlePoints() {
        return middlePoints;
    }

    /**
     * @param middlePoints 要设置的 middlePoints
     */
    public void setMiddlePoints(List<ViewPointModel> middlePoints) {
        this.middlePoints = middlePoints;
    }

    /**
     * Alias of getItemId that returns the same value.
     */
    public int getId() {

        return itemId;
    }
}
