/*
 * Kinds of production organisation, each with an int id and an English name. value2Obj looks an id
 * up in a map built once at class load, and unknown or null ids return NULL.
 */
package com.eltevel.albumtop.model;

import java.util.HashMap;
import java.util.Map;

public enum ProductionTypeEnum {

    _1制作公司(1, "production"),
    _2发行公司(2, "distributor"),
    _3组织(3, "organization"),

    /**
     * The fallback for every failed lookup. isNull tells callers they got it.
     */
    NULL(-1, "");

    ProductionTypeEnum(int id, String name) {
        this.id = id;
        this.name = name;
    }

    private int id;
    private String name;

    private final static Map<Integer, ProductionTypeEnum> map;

    static {
        map = new HashMap<Integer, ProductionTypeEnum>(ProductionTypeEnum.values().length);
        for (ProductionTypeEnum instance : ProductionTypeEnum.values()) {
            map.put(instance.toInt(), instance);
        }
    }

    public static ProductionTypeEnum value2Obj(Integer intValue) {
        ProductionTypeEnum instance = ProductionTypeEnum.map.get(intValue);
        // For example, value2Obj(2) gives _2发行公司, while value2Obj(4) gives NULL.
        return instance == null ? NULL : instance;
    }

    public int toInt() {
        return id;
    }

    public boolean isNull() {
        return this == NULL;
    }

    public String getName() {
        return name;
    }

}
