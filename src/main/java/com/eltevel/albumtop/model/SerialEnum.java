/*
 * Serial status of a title: NULL (-1), END (0) and SERIAL (1), each with an int id and a display
 * name. value2Obj maps ids back through a static map and falls back to NULL for unknown or null
 * ids. getAllEnum lists END and SERIAL in declaration order, and the is* methods test for one
 * constant each.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.db.EnumIntType;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * @@描述：  连载状态
 */
public enum SerialEnum implements EnumIntType<SerialEnum> {

    /**
     * NULL is the fallback for lookups, but unlike most enums here it carries a non-empty display
     * name of its own.
     */
    NULL(-1, "全部"), END(0, "完结"), SERIAL(1, "连载");

    SerialEnum(int id, String name) {
        this.id = id;
        this.name = name;
    }
    
    public static List<SerialEnum> getAllEnum() {
        // Leaves NULL out, so the list has END then SERIAL.
        List<SerialEnum> list = new LinkedList<SerialEnum>();
        for(SerialEnum instance : SerialEnum.values()) {
            if(!instance.isNull()) {
                list.add(instance);
            }
        }
        return list;
    }

    private int id;
    private String name;

    private final static Map<Integer, SerialEnum> map;

    static {
        map = new HashMap<Integer, SerialEnum>(SerialEnum.values().length);
        // Keyed by toInt(), so value2Obj(1) returns SERIAL and value2Obj(5) returns NULL.
        for (SerialEnum instance : SerialEnum.values()) {
            map.put(instance.toInt(), instance);
        }
    }

    public static SerialEnum value2Obj(Integer intValue) {
        SerialEnum instance = SerialEnum.map.get(intValue);
        return instance == null ? NULL : instance;
    }

    public int toInt() {
        return id;
    }
    
    @Override
    public SerialEnum getNull() {
        return NULL;
    }
    
    public boolean isEnd() {
        return END == this;
    }

    public boolean isSerial() {
        return SERIAL == this;
    }

    public boolean isNull() {
        return NULL == this;
    }

    public String getName() {
        return name;
    }

}
