/*
 * Converts stored ints to ChannelType via value2Obj, so unknown values become ChannelType.NULL.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.db.BaseEnumTypeHandler;

public class ChannelTypeHandler extends BaseEnumTypeHandler<ChannelType> {
	@Override
	public ChannelType valueOf(int intValue) {
		return ChannelType.value2Obj(intValue);
	}
}
