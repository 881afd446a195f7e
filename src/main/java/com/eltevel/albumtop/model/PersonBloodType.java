/*
 * Maps stored integer blood-type codes to labelled constants through a lookup table that is filled
 * once when the enum loads. value2Obj turns a null or unlisted code into NULL, so callers always
 * get a constant with a printable name.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.db.EnumIntType;

import java.util.HashMap;
import java.util.Map;

public enum PersonBloodType implements EnumIntType<PersonBloodType> {

    _1_A型(1, "A型"), _2_B型(2, "B型"), _3_O型(3, "O型"), _4_AB型(4, "AB型"),
    NULL(-1, "&nbsp;");

    private int value;
    private String name;

    PersonBloodType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public static PersonBloodType value2Obj(Integer value) {
        PersonBloodType instance = map.get(value);
        return instance == null ? NULL : instance;
    }

    /**
     * Enum constants are created before this static field and the block below run, so values()
     * already holds every constant. Each constant is keyed by its toInt code, and NULL is stored
     * under -1.
     */
    private static final Map<Integer, PersonBloodType> map = new HashMap<Integer, PersonBloodType>(values().length);
    static {
        for (PersonBloodType instance : values()) {
            map.put(instance.toInt(), instance);
        }
    }

    public int toInt() {
        return value;
    }

    @Override
    public PersonBloodType getNull() {
        return NULL;
    }

    public boolean isNull() {
        return NULL == this;
    }

    public String getName() {
        return name;
    }
}
