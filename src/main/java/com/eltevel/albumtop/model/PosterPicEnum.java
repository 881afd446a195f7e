/*
 * Names poster picture sizes, each with a lookup key and a width*height description. value2Obj
 * finds a constant by its exact key from a map built at class load, and returns NULL when nothing
 * matches.
 */
package com.eltevel.albumtop.model;

import java.util.HashMap;
import java.util.Map;

public enum PosterPicEnum {

    _132_198("t_132_198", "132*198"),
    _280_420("t_280_420", "280*420"),
    _128_72("y_050B", "128*72"),
    _200_112("y_0515", "200*112"),
    _448_252("y_050C", "448*252"),
    _448_672("y_050E", "448*672"),

    NULL("", "");

    /**
     * Only key and desc are set here; value stays unassigned.
     */
    PosterPicEnum(String key, String desc) {
        this.key = key;
        this.desc = desc;
    }

    private String key;
    private String value;
    private String desc;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    private final static Map<String, PosterPicEnum> map;

    static {
        map = new HashMap<String, PosterPicEnum>();
        for (PosterPicEnum instance : values()) {
            map.put(instance.getKey(), instance);
        }
    }

    public static PosterPicEnum value2Obj(String key) {
        PosterPicEnum instance = PosterPicEnum.map.get(key);
        // Keys must match exactly, including case. An unknown or null key gives NULL.
        return instance == null ? NULL : instance;
    }

}
