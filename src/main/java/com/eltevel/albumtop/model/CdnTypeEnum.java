/*
 * Enum of CDN types keyed by the int ids 1 to 3, plus NULL at -1. value2Obj maps stored ints back
 * through a static map, and each boolean helper tests for one constant.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.db.EnumIntType;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public enum CdnTypeEnum implements EnumIntType<CdnTypeEnum> {
    NULL(-1)
    , _1仅土豆(1)
    , _2仅优酷(2)
    , _3优酷土豆均有(3);
    
    private int id;
    
    private final static Map<Integer, CdnTypeEnum> map = new HashMap<Integer, CdnTypeEnum>(CdnTypeEnum.values().length);
    
    static{
        for(CdnTypeEnum instance : CdnTypeEnum.values()){
            CdnTypeEnum.map.put(instance.toInt(), instance);
        }
    }
    
    /**
     * Returns a new list in declaration order without NULL, which means the three constants with
     * ids 1, 2 and 3.
     */
    public static List<CdnTypeEnum> getAllEnum(){
		List<CdnTypeEnum> all = new LinkedList<CdnTypeEnum>();
		for(CdnTypeEnum instance : CdnTypeEnum.values()){
			if(!instance.isNull()){
				all.add(instance);
			}
		}
		return all;
    }
    public static CdnTypeEnum value2Obj(Integer intValue){
        CdnTypeEnum result = CdnTypeEnum.map.get(intValue);
        // Any id other than 1, 2 or 3, and a null argument, ends at NULL.
        return result == null ? NULL : result;
    }

    private CdnTypeEnum(int id) {
        this.id = id;
    }

    public int toInt() {
        return id;
    }

    public CdnTypeEnum getNull() {
        return NULL;
    }

	public boolean isOnlyTudou() {
		return _1仅土豆 == this;
	}

	public boolean isOnlyYouku() {
		return _2仅优酷 == this;
	}

	public boolean isYoukuAndTudou() {
		return _3优酷土豆均有 == this;
	}

	public boolean isNull() {
		return NULL == this;
	}

}
