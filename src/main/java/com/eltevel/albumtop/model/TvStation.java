/*
 * Id-and-name entity for a TV station, with all behaviour inherited from IdName.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.bean.IdName;

/**
 * 电视台实体类
 */
public class TvStation extends IdName<TvStation> {

	private static final long serialVersionUID = 7826943554159789645L;

	public TvStation() {
		super();
	}

	public TvStation(int id, String name) {
		super(id, name);
	}
}
