/*
 * Video sources, each with an int id from 0 to 2, plus NULL (-1) as the fallback. A static map
 * built at class load backs value2Obj, so unknown or null ids return NULL. getAllEnum lists the
 * three real sources in declaration order, and one predicate per source tests for its constant.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.db.EnumIntType;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * @@描述：视频来源
 */
public enum SourceTypeEnum implements EnumIntType<SourceTypeEnum> {

    /**
     * NULL is declared first, so it leads values(). getAllEnum drops it, giving ids 0, 1 and 2 in
     * order.
     */
    NULL(-1), _0土豆(0), _1乐视(1), _2优酷(2);

    SourceTypeEnum(int id) {
        this.id = id;
    }

    public static List<SourceTypeEnum> getAllEnum() {
        List<SourceTypeEnum> list = new LinkedList<SourceTypeEnum>();
        for (SourceTypeEnum instance : SourceTypeEnum.values()) {
            if (!instance.isNull()) {
                list.add(instance);
            }
        }
        return list;
    }

    private int id;

    private final static Map<Integer, SourceTypeEnum> map;

    static {
        // Sized to the number of constants. Every constant, NULL included, is keyed by its id.
        map = new HashMap<Integer, SourceTypeEnum>(SourceTypeEnum.values().length);
        for (SourceTypeEnum instance : SourceTypeEnum.values()) {
            map.put(instance.toInt(), instance);
        }
    }

    public static SourceTypeEnum value2Obj(Integer intValue) {
        SourceTypeEnum instance = SourceTypeEnum.map.get(intValue);
        // For example, value2Obj(2) gives _2优酷, and value2Obj(3) gives NULL.
        return instance == null ? NULL : instance;
    }

    public int toInt() {
        return id;
    }

    @Override
    public SourceTypeEnum getNull() {
        // Lets EnumIntType callers get the fallback constant without naming it.
        return NULL;
    }

    public boolean isTudou() {
        return _0土豆 == this;
    }

    public boolean isLetv() {
        return _1乐视 == this;
    }

    public boolean isYouku() {
        return _2优酷 == this;
    }

    public boolean isNull() {
        return NULL == this;
    }

}
