/*
 * Converts integer zodiac codes 1 to 12 into constants that carry their display names, using a map
 * built when the class loads. value2Obj returns NULL for a null or unknown code, so
 * PersonDetail.getConstellationWeb always has a name to show.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.db.EnumIntType;

import java.util.HashMap;
import java.util.Map;

public enum PersonConstellation implements EnumIntType<PersonConstellation> {

    _1_白羊座(1, "白羊座"), _2_金牛座(2, "金牛座"), _3_双子座(3, "双子座"), _4_巨蟹座(4, "巨蟹座"),
    _5_狮子座(5, "狮子座"), _6_处女座(6, "处女座"), _7_天秤座(7, "天秤座"), _8_天蝎座(8, "天蝎座"),
    _9_射手座(9, "射手座"), _10_摩羯座(10, "摩羯座"), _11_水瓶座(11, "水瓶座"), _12_双鱼座(12, "双鱼座"),
    /**
     * NULL displays "未知" rather than the "&nbsp;" used by the other person enums.
     */
    NULL(-1, "未知");

    private int value;
    private String name;

    PersonConstellation(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * For example, value2Obj(5) returns _5_狮子座. value2Obj(0) and value2Obj(null) both miss the
     * map, since a HashMap lookup accepts a null key, and both give NULL.
     */
    public static PersonConstellation value2Obj(Integer value) {
        PersonConstellation instance = map.get(value);
        return instance == null ? NULL : instance;
    }

    /**
     * Filled by the static block after every constant exists; the codes are distinct, so no put
     * overwrites another.
     */
    private static final Map<Integer, PersonConstellation> map = new HashMap<Integer, PersonConstellation>(values().length);
    static {
        for (PersonConstellation instance : values()) {
            map.put(instance.toInt(), instance);
        }
    }

    public int toInt() {
        return value;
    }

    @Override
    public PersonConstellation getNull() {
        return NULL;
    }

    public boolean isNull() {
        return NULL == this;
    }

    public String getName() {
        return name;
    }
}
