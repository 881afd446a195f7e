/* Stand-in for the maker's utility library com.eltevel.utils (no registry serves it). */
package com.eltevel.utils.bean;

/** An id with its name; equal when both are. */
public class IdName<T> extends BaseModel<T> {
	private static final long serialVersionUID = 1L;
	private int id;
	private String name;

	public IdName() {
	}

	public IdName(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public IdName(IdName<?> idName) {
		this(idName.getId(), idName.getName());
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
