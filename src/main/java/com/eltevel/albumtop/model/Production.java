/*
 * Extends IdName with one settable int, type, and otherwise behaves as its superclass does.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.bean.IdName;

//出品、发行公司等
public class Production extends IdName<Production> {
	private static final long serialVersionUID = -2367417036127651102L;

	/**
	 * The ProductionTypeEnum id.
	 */
	private int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
