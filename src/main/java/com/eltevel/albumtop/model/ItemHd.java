/*
 * Model linking an item id to an owner id and an md5 string, with an empty constructor and one
 * that sets all three fields.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.bean.BaseModel;

import org.apache.log4j.Logger;

public class ItemHd extends BaseModel<ItemHd> {

	private static final long serialVersionUID = 8395270324145741600L;
	private static final Logger log = Logger.getLogger(ItemHd.class);

	private int itemId;
	private int ownerID;
	/**
	 * Stored as given; nothing here computes or checks the md5 value.
	 */
	private String md5;

	public ItemHd() {
	}

	public ItemHd(int itemId, int ownerID, String md5) {
		super();
		this.itemId = itemId;
		this.ownerID = ownerID;
		this.md5 = md5;
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public int getOwnerID() {
		return ownerID;
	}

	public void setOwnerID(int ownerID) {
		this.ownerID = ownerID;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}
}
