/*
 * Holds one viewpoint attached to an item as six serializable fields with getters and setters. The
 * setters for time, type and person take Integer, while the setter for itemId takes int.
 */
package com.eltevel.albumtop.model;

import java.io.Serializable;

public class ViewPointModel implements Serializable {
	/**
	 * Kept fixed so that instances serialized earlier stay readable.
	 */
	private static final long serialVersionUID = -1351143121768274959L;

	/**
	 * An int, so it reads 0 both when never set and when set from null.
	 */
	private int viewPointTime;
	
	// 导演见解类型
	private int type;
	
	// 见解在该视频中的内容
	private String viewPointContent;
	
	// 提供导演见解人的姓名schema
	private int personId;
	
	private int itemId;
	
	//提供导演见解人的头像
	private String img;

	public int getViewPointTime() {
		return viewPointTime;
	}

	/**
	 * A null value becomes 0, so the getter never returns null. The same rule applies to type and
	 * personId.
	 */
	public void setViewPointTime(Integer viewPointTime) {
		this.viewPointTime = viewPointTime == null ? 0 : viewPointTime;
	}

	public String getViewPointContent() {
		return viewPointContent;
	}

	public void setViewPointContent(String viewPointContent) {
		this.viewPointContent = viewPointContent;
	}

	public int getItemId() {
		return itemId;
	}

	/**
	 * Takes a plain int, so unlike the Integer setters it has no null-to-0 step.
	 */
	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public int getType() {
		return type;
	}

	public void setType(Integer type) {
		// The null check must come before unboxing, because assigning a null Integer straight to
		// the int field would throw NullPointerException.
		this.type = type == null ? 0 : type;
	}

	public int getPersonId() {
		return personId;
	}

	public void setPersonId(Integer personId) {
		this.personId = personId == null ? 0 : personId;
	}
	
}
