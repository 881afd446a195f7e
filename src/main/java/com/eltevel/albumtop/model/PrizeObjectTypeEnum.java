/*
 * Maps an int type code for a prize's object to one of three kinds, with NULL (-1) as the
 * fallback.
 */
package com.eltevel.albumtop.model;

public enum PrizeObjectTypeEnum {
	ALBUM(1), ITEM(2),PERSON(3),NULL(-1);
	private int type;

	private PrizeObjectTypeEnum(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public static PrizeObjectTypeEnum toObj(int type) {
		// Linear scan over values(). An unmatched code, and -1 itself, both return NULL.
		for (PrizeObjectTypeEnum entry : values()) {
			if (entry.getType() == type) {
				return entry;
			}
		}
		return NULL;
	}

	public boolean isNull() {
		return this == NULL;
	}
}
