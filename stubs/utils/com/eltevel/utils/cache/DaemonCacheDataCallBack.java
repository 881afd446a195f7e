/* Stand-in for the maker's utility library com.eltevel.utils (no registry serves it). */
package com.eltevel.utils.cache;

/** Loads the value of one key for a DaemonCache. */
public interface DaemonCacheDataCallBack<K, V> {
	V getDataByKey(K key);
}
