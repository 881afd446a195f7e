/* Stand-in for the maker's utility library com.eltevel.utils (no registry serves it). */
package com.eltevel.utils.json;

import com.eltevel.utils.lang.BaseObject;

/** A BaseObject that is Jsonable. */
public abstract class BaseJson<T> extends BaseObject<T> implements Jsonable {
	private static final long serialVersionUID = 1L;
}
