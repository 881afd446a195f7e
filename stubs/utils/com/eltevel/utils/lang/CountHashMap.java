/* Stand-in for the maker's utility library com.eltevel.utils (no registry serves it). */
package com.eltevel.utils.lang;

import java.util.HashMap;

/** Counts how often each key was added. */
public class CountHashMap<K> extends HashMap<K, Integer> {
	private static final long serialVersionUID = 1L;

	public void addCount(K key) {
		Integer count = get(key);
		put(key, count == null ? 1 : count + 1);
	}
}
