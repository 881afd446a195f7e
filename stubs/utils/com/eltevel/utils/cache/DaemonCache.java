/* Stand-in for the maker's utility library com.eltevel.utils (no registry serves it): a local
 * cache that loads a key through its callback when it holds none or the one it holds is older than
 * the given seconds, keeping at most localCacheSize keys. */
package com.eltevel.utils.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public class DaemonCache<K, V> {
	private final long maxAgeMillis;
	private final DaemonCacheDataCallBack<K, V> callBack;
	private int localCacheSize = Integer.MAX_VALUE;
	private final Map<K, Object[]> entries = new LinkedHashMap<K, Object[]>(16, 0.75f, true) {
		private static final long serialVersionUID = 1L;

		@Override
		protected boolean removeEldestEntry(Map.Entry<K, Object[]> eldest) {
			return size() > localCacheSize;
		}
	};

	/** The two middle arguments are the maker's refresh settings; this stand-in loads on get. */
	public DaemonCache(int seconds, int refreshSeconds, int checkSeconds, DaemonCacheDataCallBack<K, V> callBack) {
		this.maxAgeMillis = seconds * 1000L;
		this.callBack = callBack;
	}

	@SuppressWarnings("unchecked")
	public synchronized V get(K key) {
		Object[] entry = entries.get(key);
		if (entry == null || System.currentTimeMillis() - (Long) entry[0] > maxAgeMillis) {
			entry = new Object[] { System.currentTimeMillis(), callBack.getDataByKey(key) };
			entries.put(key, entry);
		}
		return (V) entry[1];
	}

	public synchronized void setLocalCacheSize(int localCacheSize) {
		this.localCacheSize = localCacheSize;
	}
}
