/*
 * Numbered type codes, each paired with an uppercase key string, plus a NULL constant (-1, "")
 * used as a fallback. value2Obj resolves an Integer through a static map filled from values() once
 * the constants exist. It returns NULL for null or unknown input instead of throwing.
 */
package com.eltevel.albumtop.model;

import java.util.HashMap;
import java.util.Map;

public enum VideoOtherTypeEnum {
	_1歌手类型(1, "SINGER_TYPE"),
	_2音乐分类(2, "MV_TYPE"),
	_3汽车视频性质(3, "AUTO_KIND"),
	_4科技产品类型(4, "TECH_PRODUCT_TYPE"),
	_5科技产品品牌(5, "TECH_BRAND"),
	_6科技视频性质(6, "TECH_KIND"),
	_7母婴周期类别(7, "BABY_PERIOD"),
	_8母婴知识体系(8, "BABY_KNOWLEDGE"),
	_9母婴视频性质(9, "BABY_KIND"),
	NULL(-1, "");

	private int id;
	private String name;

	private VideoOtherTypeEnum(int id, String name) {
		this.id = id;
		this.name = name;
	}

	/**
	 * value2Obj(3) gives _3汽车视频性质. value2Obj(42) and value2Obj(null) both give NULL, because
	 * HashMap.get misses for both.
	 */
	public static VideoOtherTypeEnum value2Obj(Integer intValue) {
		VideoOtherTypeEnum instance = map.get(intValue);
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

	/**
	 * Enum constants are built before this static field, so the map can only be filled in the
	 * following block. value2Obj depends on it.
	 */
	private static final Map<Integer, VideoOtherTypeEnum> map = new HashMap<Integer, VideoOtherTypeEnum>(
			VideoOtherTypeEnum.values().length);
	static {
		for (VideoOtherTypeEnum instance : VideoOtherTypeEnum.values()) {
			map.put(instance.toInt(), instance);
		}
	}

}
