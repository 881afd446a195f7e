/* Stand-in for the maker's utility library com.eltevel.utils (no registry serves it). */
package com.eltevel.utils.collection;

import java.util.List;

public class ListTool {
	/** The sub-list with both ends clamped into the list. */
	public static <T> List<T> safeSublist(List<T> list, int fromIndex, int toIndex) {
		int to = Math.max(0, Math.min(toIndex, list.size()));
		return list.subList(Math.max(0, Math.min(fromIndex, to)), to);
	}
}
