/* Stand-in for the maker's utility library com.eltevel.utils (no registry serves it): of the
 * database type handler only the int-to-enum mapping its subclasses give. */
package com.eltevel.utils.db;

public abstract class BaseEnumTypeHandler<T> {
	public abstract T valueOf(int intValue);
}
