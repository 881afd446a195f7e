/*
 * Enumerates video channels, each with an int id, an English key, a Chinese label, a page size and
 * an item cap. A static map built after the constants turns ids back into constants, with NULL as
 * the fallback. getAllEnum lists the real channels, and each is-method tests for one channel.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.db.EnumIntType;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public enum ChannelType implements EnumIntType<ChannelType> { 
	/**
	 * Because SIZE_PER_PAGE is a compile-time constant, it is inlined as 25 here even though it is
	 * declared after the constants. If it stopped being a constant, these qualified reads would
	 * run before its initializer and see 0.
	 */
	_22电影(22, "movie", "电影", ChannelType.SIZE_PER_PAGE, 750), 
	_30电视剧(30, "tv"  , "电视剧", ChannelType.SIZE_PER_PAGE, 750),
    _31综艺(31, "zy", "综艺", ChannelType.SIZE_PER_PAGE, 750),
    _9动漫(9, "cartoon", "动漫", ChannelType.SIZE_PER_PAGE, 750),
    _25教育(25, "edu", "教育", ChannelType.SIZE_PER_PAGE, 750),
    _14音乐(14, "music", "音乐", ChannelType.SIZE_PER_PAGE, 750),
    _28纪录片(28, "doc", "纪录片", ChannelType.SIZE_PER_PAGE, 750),
    _29资讯(29, "news", "资讯", ChannelType.SIZE_PER_PAGE, 750),
    NULL(-1, "", "", -1, -1);
    
    public final static int SIZE_PER_PAGE = 25;
    
    //频道id
    private int id;
    //频道英文标识
    private String name;
    //频道中文名称
    private String domain;
    //频道专辑分页页大小
    private int sizePerPage;
    //频道专辑的最大数量
    private int maxSize;
    
    private final static Map<Integer, ChannelType> map = new HashMap<Integer, ChannelType>(ChannelType.values().length);
    
    static{
        for(ChannelType instance : ChannelType.values()){
            ChannelType.map.put(instance.toInt(), instance);
        }
    }
    /**
     * 获取所有频道列表
     * @return
     */
    public static List<ChannelType> getAllChannelType(){
    	// Gives the same result as getAllEnum, a new list on each call.
    	return getAllEnum();
    }
    public static List<ChannelType> getAllEnum(){
		List<ChannelType> all = new LinkedList<ChannelType>();
		// Declaration order minus NULL gives the ids 22, 30, 31, 9, 25, 14, 28, 29.
		for(ChannelType instance : ChannelType.values()){
			if(!instance.isNull()){
				all.add(instance);
			}
		}
		return all;
    }
    public static ChannelType value2Obj(Integer intValue){
        ChannelType result = ChannelType.map.get(intValue);
        // Unknown ids and a null argument return NULL, never null.
        return result == null ? NULL : result;
    }

    private ChannelType(int id, String name, String domain, int sizePerPage, int maxSize) {
        this.id = id;
        this.name = name;
        this.domain = domain;
        this.sizePerPage = sizePerPage;
        this.maxSize = maxSize;
    }

    public int toInt() {
        return id;
    }

    public ChannelType getNull() {
        return NULL;
    }

	public boolean isMovie() {
		return _22电影 == this;
	}

	public boolean isTv() {
		return _30电视剧 == this;
	}

    public boolean isVariety() {
        return _31综艺 == this;
    }

    public boolean isCartoon() {
        return _9动漫 == this;
    }

    public boolean isEdu() {
        return _25教育 == this;
    }

    public boolean isMusic() {
        return _14音乐 == this;
    }

    public boolean isDoc() {
        return _28纪录片 == this;
    }

    public boolean isNews() {
        return _29资讯 == this;
    }

    public boolean isNull() {
        return NULL == this;
    }
	public int getSizePerPage() {
		return sizePerPage;
	}
	/**
	 * The value is 750 for every real channel, which at SIZE_PER_PAGE 25 is 30 full pages; NULL
	 * returns -1.
	 */
	public int getMaxSize() {
		return maxSize;
	}
	public String getName() {
		return name;
	}
	public String getDomain() {
		return domain;
	}

}
