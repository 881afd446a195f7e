/*
 * Holds one DVD video as four settable fields: the DVD's own id, which @Id marks as the identity,
 * an item id, a title and a singer id.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.bean.BaseModel;

import javax.persistence.Id;

/**
 * One music DVD video. id is the DVD id that selectAllDvdItemIds ranges over.
 */
public class DvdModel extends BaseModel<DvdModel> {
	private static final long serialVersionUID = 3417710923386527166L;

	@Id
	private int id;
	/**
	 * A separate number from id; the two are set independently and nothing here ties them
	 * together.
	 */
	private int itemId;
	private String title;
	private int singerId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getSingerId() {
		return singerId;
	}

	public void setSingerId(int singerId) {
		this.singerId = singerId;
	}
}
