/*
 * Maps integer delete-state codes of album items to constants, with NULL (-1) as the fallback, and
 * builds a lookup map once from values() in the static block.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.db.EnumIntType;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public enum AlbumItemDelTypeEnum implements EnumIntType<AlbumItemDelTypeEnum> {
	NULL(-1), _0正常显示(0), _1豆单删除(1), _100剧集未公开(100);

	private int id;
	private static final Map<Integer, AlbumItemDelTypeEnum> map;
	static {
		map = new HashMap<Integer, AlbumItemDelTypeEnum>(values().length);
		for (AlbumItemDelTypeEnum instance : values()) {
			map.put(instance.toInt(), instance);
		}
	}

	private AlbumItemDelTypeEnum(int id) {
		this.id = id;
	}

	/**
	 * Returns a fresh list of every constant except NULL, in declaration order.
	 */
	public static List<AlbumItemDelTypeEnum> getAllEnum() {
		List<AlbumItemDelTypeEnum> list = new LinkedList<AlbumItemDelTypeEnum>();
		for (AlbumItemDelTypeEnum instance : values()) {
			if (!instance.isNull()) {
				list.add(instance);
			}
		}
		return list;
	}

	/**
	 * A code that is not in the map, or a null Integer, yields NULL instead of null.
	 */
	public static AlbumItemDelTypeEnum value2Obj(Integer intValue) {
		AlbumItemDelTypeEnum instance = map.get(intValue);
		return instance == null ? NULL : instance;
	}

	public int toInt() {
		return id;
	}

	@Override
	public AlbumItemDelTypeEnum getNull() {
		return NULL;
	}

	public boolean isNormal() {
		return _0正常显示 == this;
	}

	public boolean isAlbumHidden() {
		return _100剧集未公开 == this;
	}

	public boolean isNull() {
		return NULL == this;
	}

}
