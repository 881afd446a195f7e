/*
 * Loads objects of one class from memcached for a set of integer ids. It reads keys of the form
 * keyPrefix plus id in batches of up to 100 through getMulti and parses each JSON value into the
 * class. Results from every batch collect into one map. An id cached as "NULL" maps to null, while
 * ids with missing, blank or unparsable values are left out, so containsKey tells a cached null
 * from a miss. Calling getMemcachedObjs again adds to the same map.
 */
package com.eltevel.albumtop.client;

import com.eltevel.utils.client.MemcachedClientAdapter;
import com.eltevel.utils.json.JsonTool;
import com.eltevel.utils.lang.StrUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class MemcachedGetter<E> {
	private static final Logger log = Logger.getLogger(MemcachedGetter.class);
	private Class<E> clazz;
	private MemcachedClientAdapter memcachedClientAdapter;
	private String keyPrefix;
	private Collection<Integer> ids;
	private Map<Integer, E> map;

	public MemcachedGetter(Collection<Integer> ids, Class<E> clazz,
			MemcachedClientAdapter memcachedClientAdapter, String keyPrefix) {
		this.clazz = clazz;
		this.memcachedClientAdapter = memcachedClientAdapter;
		this.keyPrefix = keyPrefix;
		this.ids = ids;
		// Sized from the id count, so ids must be non-null when the getter is built.
		this.map = new HashMap<Integer, E>(ids.size());

	}

	public Map<Integer, E> getMemcachedObjs() {
		List<Integer> idsTemp = new LinkedList<Integer>();
		int i = 0;
		// Example: 250 ids flush batches of 100, 100 and 50. The last batch is flushed because i
		// reaches ids.size(). An empty collection never enters the loop and returns an empty map.
		// The collection must not change size while this runs.
		for (Integer id : ids) {
			idsTemp.add(id);
			i++;

			// fetch in batches of at most 100 keys
			if (i == ids.size() || idsTemp.size() == 100) {
				getMemcachedObjsImpl(idsTemp);
				idsTemp.clear();
			}
		}
		return map;
	}

	private void getMemcachedObjsImpl(Collection<Integer> ids) {
		String[] keys = new String[ids.size()];
		int i = 0;
		for (Integer id : ids) {
			// Keys are built in the same iteration order used below to read the results back.
			keys[i++] = keyPrefix + id;
		}
		Map<String, Object> mapMemcached = memcachedClientAdapter.getMulti(keys);
		for (Integer id : ids) {
			// A key absent from the getMulti result gives null here. json2Obj then returns null,
			// so that id gets no map entry.
			String json = (String) mapMemcached.get(keyPrefix + id);
			// "NULL" marks an id cached as having no object
			if ("NULL".equals(json)) {
				map.put(id, null);
				continue;
			}
			E obj = json2Obj(json, clazz);
			if (null != obj) {
				map.put(id, obj);
			}
		}
	}

	/**
	 * Returns null for blank text. A RuntimeException from parsing is logged at info level with
	 * the JSON and stack text and not rethrown, so a bad value acts like a miss.
	 */
	private static <T> T json2Obj(String json, Class<T> clazz) {
		if (StringUtils.isBlank(json)) {
			return null;
		}
		try {
			return JsonTool.readValue(json, clazz);
		} catch (RuntimeException ex) {
			log.info("json2Obj json:" + json);
			log.info(StrUtils.ex2Str(ex));
		}
		return null;
	}
}
