/*
 * Adds nothing to IdName except its two constructors: one empty, and one that passes an id and a
 * name to the superclass.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.bean.IdName;

//专辑相关的人物
public class Person extends IdName<Person> {
	private static final long serialVersionUID = 3154262349157003742L;

	public Person() {
	}

	public Person(int id, String name) {
		super(id, name);
	}

}
