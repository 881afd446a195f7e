/*
 * Resolves integer gender codes to labelled constants through a map filled when the enum loads. It
 * supplies NULL as the fallback, which PersonDetail uses both for display and for choosing a
 * default picture.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.db.EnumIntType;

import java.util.HashMap;
import java.util.Map;

public enum PersonGender implements EnumIntType<PersonGender> {


    _1_男(1, "男"), _2_女(2, "女"), _3_组合(3, "组合"),
    NULL(-1, "&nbsp;");

    private int value;
    private String name;

    private PersonGender(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * Never returns null: a null argument or an unlisted code such as 0 yields NULL, shown as
     * "&nbsp;".
     */
    public static PersonGender value2Obj(Integer value) {
        PersonGender instance = map.get(value);
        return instance == null ? NULL : instance;
    }

    /**
     * Sized to the number of constants and filled by the static block below, which runs after
     * every constant exists, so each code, including NULL's -1, is present.
     */
    private static final Map<Integer, PersonGender> map = new HashMap<Integer, PersonGender>(values().length);

    static {
        for (PersonGender instance : values()) {
            map.put(instance.toInt(), instance);
        }
    }

    public int toInt() {
        return value;
    }

    @Override
    public PersonGender getNull() {
        return NULL;
    }

    public boolean isNull() {
        return NULL == this;
    }

    public String getName() {
        return name;
    }
}
