/*
 * Maps stored ints to HdType constants by delegating to HdType.value2Obj.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.db.BaseEnumTypeHandler;

public class HdTypeHandler extends BaseEnumTypeHandler<HdType> {

	@Override
	public HdType valueOf(int intValue) {
		return HdType.value2Obj(intValue);
	}

}
