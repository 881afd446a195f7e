package com.eltevel.albumtop.model;

import com.eltevel.utils.db.EnumIntType;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Lists the kinds of person relation, each with a fixed int code. value2Obj maps a code back to
 * its constant through a static map filled from values(), and unknown codes fall back to NULL.
 * getAllEnum lists every constant except NULL.
 */
public enum PersonRelationType implements EnumIntType<PersonRelationType> {

    /**
     * Declaration order, not the int codes, decides the order of values() and getAllEnum(). That
     * is why code 6 is listed before 4.
     */
    _1综艺单集嘉宾(1), _2演员(2), _3导演(3), _6声优(6), _4作词(4), _5主持人(5), _7演唱者(7),
    _9主讲教师(9), _10作曲(10), _11主角(11),
    _61原著(61), _63制作人(63), _65被访者(65), _66拍客(66), _67编剧(67),
    NULL(-1);

    private int value;
    
    private PersonRelationType(int value) {
        this.value = value;
    }
    
    public static List<PersonRelationType> getAllEnum() {
        List<PersonRelationType> list = new LinkedList<PersonRelationType>();
        for (PersonRelationType instance : PersonRelationType.values()) {
            if (!instance.isNull()) {
                list.add(instance);
            }
        }
        return list;
    }

    private final static Map<Integer, PersonRelationType> map;

    static {
        // Built once at class load. A duplicate code would let the later constant replace the
        // earlier one.
        map = new HashMap<Integer, PersonRelationType>(values().length);
        for (PersonRelationType instance : values()) {
            map.put(instance.toInt(), instance);
        }
    }

    public static PersonRelationType value2Obj(Integer intValue) {
        PersonRelationType instance = PersonRelationType.map.get(intValue);
        // A null or unknown code, such as 8, returns NULL, never null.
        return instance == null ? NULL : instance;
    }

    public int toInt() {
        return value;
    }

    @Override
    public PersonRelationType getNull() {
        return NULL;
    }

    public boolean isNull() {
        return NULL == this;
    }
}
