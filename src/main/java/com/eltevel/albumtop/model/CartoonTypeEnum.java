/*
 * Cartoon release types as an enum keyed by an int id, with a static id-to-constant map so stored
 * ints convert back to constants and unknown ids fall back to NULL.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.db.EnumIntType;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public enum CartoonTypeEnum implements EnumIntType<CartoonTypeEnum> {
    NULL(-1, null)
    , _0默认(0, "默认")
    , _1TV版(1, "TV版")
    , _2剧场版(2, "剧场版")
    , _3OVA(3, "OVA")
    , _4OVA(4,"真人版");
    
    private int id;
    private String name;
    
    /**
     * Sized to the number of constants and filled once by the static block below, which runs after
     * all constants exist.
     */
    private final static Map<Integer, CartoonTypeEnum> map = new HashMap<Integer, CartoonTypeEnum>(CartoonTypeEnum.values().length);
    
    static{
        for(CartoonTypeEnum instance : CartoonTypeEnum.values()){
            // The ids are distinct, so no entry is overwritten; if two constants shared an id,
            // only the later one would remain in the map.
            CartoonTypeEnum.map.put(instance.toInt(), instance);
        }
    }
    
    public static List<CartoonTypeEnum> getAllEnum(){
		List<CartoonTypeEnum> all = new LinkedList<CartoonTypeEnum>();
		for(CartoonTypeEnum instance : CartoonTypeEnum.values()){
			if(!instance.isNull()){
				all.add(instance);
			}
		}
		return all;
    }
    public static CartoonTypeEnum value2Obj(Integer intValue){
        CartoonTypeEnum result = CartoonTypeEnum.map.get(intValue);
        // An unmatched id or a null argument finds nothing in the map and yields NULL rather than
        // null; for example, value2Obj(9) gives NULL.
        return result == null ? NULL : result;
    }

    private CartoonTypeEnum(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int toInt() {
        return id;
    }

    public CartoonTypeEnum getNull() {
        return NULL;
    }

    public boolean isDefault() {
        return _0默认 == this;
    }

	public boolean isTv() {
		return _1TV版 == this;
	}

	public boolean isMovie() {
		return _2剧场版 == this;
	}

	public boolean isOva() {
		return _3OVA == this;
	}

	public boolean isNull() {
		return NULL == this;
	}

    public String getName() {
        return name;
    }

}
