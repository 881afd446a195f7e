/*
 * Stores a list of integer ids in memcached, split into chunk entries of up to 1000 ids each, plus
 * an index entry under the prefix that holds the JSON list of chunk key names. set writes every
 * chunk before the index, and get reads the index, then each chunk in order, and concatenates
 * them.
 */
package com.eltevel.albumtop.client;

import com.eltevel.utils.client.MemcachedClientAdapter;
import com.eltevel.utils.json.JsonTool;
import com.eltevel.utils.lang.StrUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class MemcachedKey {
	private static final Logger log = Logger.getLogger(MemcachedKey.class);
	private MemcachedClientAdapter xmemcachedClient;
	private String prefix;
	/**
	 * Expiry passed to every set call; the static get passes null because reading never uses it.
	 */
	private Date cacheDate;

	public MemcachedKey(MemcachedClientAdapter xmemcachedClient, String prefix, Date cacheDate) {
		this.xmemcachedClient = xmemcachedClient;
		this.prefix = prefix;
		this.cacheDate = cacheDate;
	}

	public static List<Integer> get(MemcachedClientAdapter xmemcachedClient, String prefix) {
		return new MemcachedKey(xmemcachedClient, prefix, null).get();
	}
	
	/**
	 * Any RuntimeException from reading or parsing is logged at info level and turned into an
	 * empty list.
	 */
	public List<Integer> get() {
		try {
			return getImpl();
		} catch (RuntimeException e) {
			log.info(StrUtils.ex2Str(e));
			return Collections.emptyList();
		}
	}

	private List<Integer> getImpl() {
		List<Integer> ids = new LinkedList<Integer>();
		String jsonKeyNames = (String) xmemcachedClient.get(prefix);
		if (null == jsonKeyNames) {
			return Collections.emptyList();
		}
		for (String keyName : JsonTool.readValue2List(jsonKeyNames, String.class)) {
			String json = (String) xmemcachedClient.get(keyName);
			// One missing chunk discards the ids already gathered, so callers get either all ids
			// or none.
			if (null == json) {
				return Collections.emptyList();
			}
			ids.addAll(JsonTool.readValue2List(json, Integer.class));
		}
		return ids;
	}

	public void set(Collection<Integer> ids) {
		int i = 0, keyNum = 0;

		List<String> keyNames = new LinkedList<String>();
		List<Integer> tempIds = new LinkedList<Integer>();
		for (Integer id : ids) {
			tempIds.add(id);

			i++;
			// For 2500 ids, blocks close at i = 1000, 2000 and 2500, writing prefix key_0, key_1
			// and key_2; an empty collection writes only an empty index.
			if (i % 1000 == 0 || i == ids.size()) {
				String nameKey = prefix + "key_" + keyNum++;
				keyNames.add(nameKey);
				xmemcachedClient.set(nameKey, JsonTool.writeValueAsString(tempIds), cacheDate);
				tempIds.clear();
			}
		}
		log.info(keyNames);
		xmemcachedClient.set(prefix, JsonTool.writeValueAsString(keyNames), cacheDate);
	}

	public static void set(Collection<Integer> ids, MemcachedClientAdapter xmemcachedClient, String prefix, Date cacheDate) {
		new MemcachedKey(xmemcachedClient, prefix, cacheDate).set(ids);
	}
}
