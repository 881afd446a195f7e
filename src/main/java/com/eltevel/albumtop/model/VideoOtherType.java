/*
 * Id-and-name pair carrying an extra int type whose values follow the ids of VideoOtherTypeEnum.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.bean.IdName;

/**
 * 根据itemType客服端展示时需展现**的那种类型特有的字段
 */
public class VideoOtherType extends IdName<VideoOtherType> {

	private static final long serialVersionUID = 1422332965232369310L;

	private int type;

	public VideoOtherType() {
		super();
	}

	public VideoOtherType(int id, String name) {
		super(id, name);
	}

	public VideoOtherType(IdName<?> idName) {
		super(idName);
	}

	/**
	 * 见
	 * 
	 * @see VideoOtherTypeEnum
	 */
	public int getType() {
		return type;
	}

	/**
	 * 见
	 * 
	 * @see VideoOtherTypeEnum
	 */
	public void setType(int type) {
		// The value is not checked here. VideoOtherTypeEnum.value2Obj turns an unknown id into
		// NULL.
		this.type = type;
	}
}
