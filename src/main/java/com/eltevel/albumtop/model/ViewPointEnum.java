/*
 * Viewpoint kinds with int ids and a NULL sentinel, declared first, that getNull returns for
 * EnumIntType. value2Obj looks ids up in a static map filled after the constants exist and falls
 * back to NULL. The isX methods compare identity with a single constant each.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.db.EnumIntType;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public enum ViewPointEnum implements EnumIntType<ViewPointEnum> {
	NULL(-1),
	_1_STORY(1),
	_2_STANDARD(2),
	_3_GUEST(3),
	;
	private int id;
	
	ViewPointEnum(int id) {
		this.id = id;
	}

	/**
	 * Skips NULL even though it is declared first, so the result is [_1_STORY, _2_STANDARD,
	 * _3_GUEST], in a new list each call.
	 */
	public static List<ViewPointEnum> getAllEnum() {
		List<ViewPointEnum> list = new LinkedList<ViewPointEnum>();
		for (ViewPointEnum instance : ViewPointEnum.values()) {
			if (!instance.isNull()) {
				list.add(instance);
			}
		}
		return list;
	}

	/**
	 * Unknown ids and null give NULL. -1 also resolves to NULL through its own map entry.
	 */
	public static ViewPointEnum value2Obj(Integer intValue) {
		ViewPointEnum instance = map.get(intValue);
		return instance == null ? NULL : instance;
	}

	public int toInt() {
		return id;
	}

	@Override
	public ViewPointEnum getNull() {
		return NULL;
	}
	
	public boolean isStory(){
		return _1_STORY == this;
	}
	
	public boolean isStandard(){
		return _2_STANDARD == this;
	}
	
	public boolean isGuest(){
		return _3_GUEST == this;
	}
	public boolean isNull(){
		return NULL == this;
	}


	/**
	 * Sized to values().length. It is filled in the static block below, once all constants exist.
	 */
	private static final Map<Integer, ViewPointEnum> map = new HashMap<Integer, ViewPointEnum>(
			ViewPointEnum.values().length);
	static {
		for (ViewPointEnum instance : ViewPointEnum.values()) {
			map.put(instance.toInt(), instance);
		}
	}
}
