/* Stand-in for the maker's utility library com.eltevel.utils (no registry serves it). */
package com.eltevel.utils.db;

/** An enum stored as an int, with a NULL constant. */
public interface EnumIntType<T> {
	int toInt();

	T getNull();
}
