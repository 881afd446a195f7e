/*
 * Video kinds keyed by int id, each with a display name, plus a NULL sentinel returned by getNull
 * for the EnumIntType contract. value2Obj maps an Integer to a constant through a static map and
 * falls back to NULL. getAllEnum lists the real constants in declaration order.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.db.EnumIntType;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public enum VideoTypeEnum implements EnumIntType<VideoTypeEnum> {
	_0_正片(0,"正片"),
	_1_预告片(1,"预告片"),
	_2_花絮(2,"花絮"),
	_3_短片(3,"短片"),
	_4_MV(4,"MV"),
	_5_首映式(5,"首映式"),
	_6_普通视频(6,"普通视频"),
	_7_伪正片(7,"伪正片"),
	NULL(-1, "");

	private String name;

	private int id;

	VideoTypeEnum(int id, String name) {
		this.id = id;
		this.name = name;
	}

	/**
	 * Builds a new list on each call and leaves NULL out, giving the eight constants from _0_正片 to
	 * _7_伪正片.
	 */
	public static List<VideoTypeEnum> getAllEnum() {
		List<VideoTypeEnum> list = new LinkedList<VideoTypeEnum>();
		for (VideoTypeEnum instance : VideoTypeEnum.values()) {
			if (!instance.isNull()) {
				list.add(instance);
			}
		}
		return list;
	}

	/**
	 * value2Obj(7) gives _7_伪正片. value2Obj(99) or value2Obj(null) gives NULL, and -1 also maps to
	 * NULL because NULL is stored under its own id.
	 */
	public static VideoTypeEnum value2Obj(Integer intValue) {
		VideoTypeEnum instance = map.get(intValue);
		return instance == null ? NULL : instance;
	}

	public int toInt() {
		return id;
	}

	public String getName() {
		return name;
	}

	@Override
	public VideoTypeEnum getNull() {
		return NULL;
	}

	/**
	 * True only for id 0. _7_伪正片 does not count.
	 */
	public boolean isNormalVideo() {
		return toInt() == 0;
	}

	public boolean isNull() {
		return NULL == this;
	}

	private static final Map<Integer, VideoTypeEnum> map = new HashMap<Integer, VideoTypeEnum>(
			VideoTypeEnum.values().length);
	static {
		for (VideoTypeEnum instance : VideoTypeEnum.values()) {
			map.put(instance.toInt(), instance);
		}
	}

	public boolean is伪正片() {
		return this == _7_伪正片;
	}
}
