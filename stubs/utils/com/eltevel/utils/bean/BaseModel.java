/* Stand-in for the maker's utility library com.eltevel.utils (no registry serves it). */
package com.eltevel.utils.bean;

import com.eltevel.utils.lang.BaseObject;

public abstract class BaseModel<T> extends BaseObject<T> {
	private static final long serialVersionUID = 1L;
}
