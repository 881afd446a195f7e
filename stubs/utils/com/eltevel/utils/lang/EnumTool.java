/* Stand-in for the maker's utility library com.eltevel.utils (no registry serves it). */
package com.eltevel.utils.lang;

import com.eltevel.utils.db.EnumIntType;

public class EnumTool {
	/** The constant whose toInt() is value, else the enum's getNull(). */
	public static <E extends Enum<E> & EnumIntType<E>> E valueOf(Class<E> clazz, int value) {
		E[] constants = clazz.getEnumConstants();
		for (E constant : constants) {
			if (constant.toInt() == value) {
				return constant;
			}
		}
		return constants[0].getNull();
	}
}
