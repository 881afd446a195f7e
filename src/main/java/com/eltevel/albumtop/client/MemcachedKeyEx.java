/*
 * Generic form of the chunked memcached list: objects of type T are serialised as JSON in blocks
 * of blockNum (default 1000) under keys prefix + "key_" + n, and an index entry under the prefix
 * lists those key names. set and setJsonable write every block and then the index; get reads the
 * index, then each block, and deserialises the elements as clazz.
 */
package com.eltevel.albumtop.client;

import com.eltevel.utils.client.MemcachedClientAdapter;
import com.eltevel.utils.json.JsonTool;
import com.eltevel.utils.json.Jsonable;
import com.eltevel.utils.lang.StrUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class MemcachedKeyEx<T> {
	private static final Logger log = Logger.getLogger(MemcachedKeyEx.class);
	protected MemcachedClientAdapter xmemcachedClient;
	private String prefix;
	private Date cacheDate;
	/**
	 * Chunk size for set and setJsonable; reading ignores it, so the static get passes 0.
	 */
	private int blockNum = 1000;
	private Class<T> clazz;

	public MemcachedKeyEx(MemcachedClientAdapter xmemcachedClient, String prefix, Date cacheDate, Class<T> clazz) {
		this.xmemcachedClient = xmemcachedClient;
		this.prefix = prefix;
		this.cacheDate = cacheDate;
		this.clazz = clazz;
	}
	
	public MemcachedKeyEx(MemcachedClientAdapter xmemcachedClient, String prefix, Date cacheDate, Class<T> clazz, int blockNum) {
		this.xmemcachedClient = xmemcachedClient;
		this.prefix = prefix;
		this.cacheDate = cacheDate;
		this.clazz = clazz;
		this.blockNum = blockNum;
	}

	/**
	 * Only exceptions become an empty list here; a missing index or chunk comes back from getImpl
	 * as null and is returned unchanged.
	 */
	public List<T> get() {
		try {
			return getImpl();
		} catch (RuntimeException e) {
			log.info(StrUtils.ex2Str(e));
			return Collections.emptyList();
		}
	}
	
	private List<T> getImpl(){
		List<T> objects = new LinkedList<T>();
		String jsonKeyNames = (String) xmemcachedClient.get(prefix);
		if (null == jsonKeyNames) {
			return null;
		}
		for (String keyName : JsonTool.readValue2List(jsonKeyNames, String.class)) {
			String json = (String) xmemcachedClient.get(keyName);
			// A missing chunk makes the whole result null rather than a partial list.
			if (null == json) {
				return null;
			}
			objects.addAll(JsonTool.readValue2List(json, clazz));
		}
		return objects;
	}
	
	public void set(Collection<T> objects){
		int i = 0, keyNum = 0;

		List<String> keyNames = new LinkedList<String>();
		List<T> tempObjects = new LinkedList<T>();
		for (T object : objects) {
			tempObjects.add(object);

			i++;
			// The second test flushes the last, shorter block; with blockNum 3 and 7 objects,
			// blocks hold 3, 3 and 1 objects under key_0 to key_2.
			if (i % blockNum == 0 || i == objects.size()) {
				String nameKey = prefix + "key_" + keyNum++;
				keyNames.add(nameKey);
				xmemcachedClient.set(nameKey, JsonTool.writeValueAsString(tempObjects), cacheDate);
				tempObjects.clear();
			}
		}
		xmemcachedClient.set(prefix, JsonTool.writeValueAsString(keyNames), cacheDate);
	}

	/**
	 * Same block layout as set, but each block is written with writeListValueAsString.
	 */
	public void setJsonable(Collection<? extends Jsonable> objects){
		int i = 0, keyNum = 0;

		List<String> keyNames = new LinkedList<String>();
		List<Jsonable> tempObjects = new LinkedList<Jsonable>();
		for (Jsonable object : objects) {
			tempObjects.add(object);

			i++;
			if (i % blockNum == 0 || i == objects.size()) {
				String nameKey = prefix + "key_" + keyNum++;
				keyNames.add(nameKey);
				xmemcachedClient.set(nameKey, JsonTool.writeListValueAsString(tempObjects), cacheDate);
				tempObjects.clear();
			}
		}
		xmemcachedClient.set(prefix, JsonTool.writeValueAsString(keyNames), cacheDate);
	}

	public static <T> List<T> get(MemcachedClientAdapter xmemcachedClient, String prefix, Class<T> clazz) {
		return new MemcachedKeyEx<T>(xmemcachedClient, prefix, null, clazz, 0).get();
	}

	public static <T> void set(Collection<T> objects, MemcachedClientAdapter xmemcachedClient, String prefix, Date cacheDate, Class<T> clazz) {
		new MemcachedKeyEx<T>(xmemcachedClient, prefix, cacheDate, clazz).set(objects);
	}

	public static <T> void set(Collection<T> objects, MemcachedClientAdapter xmemcachedClient, String prefix, Date cacheDate, Class<T> clazz,
			int blockNum) {
		new MemcachedKeyEx<T>(xmemcachedClient, prefix, cacheDate, clazz, blockNum).set(objects);
	}

	/**
	 * The cast is unchecked, so every element must implement Jsonable; otherwise the loop in
	 * setJsonable throws ClassCastException when it reaches that element.
	 */
	public static <T> void setJsonable(Collection<T> objects, MemcachedClientAdapter xmemcachedClient, String prefix, Date cacheDate, Class<T> clazz,
			int blockNum) {
		new MemcachedKeyEx<T>(xmemcachedClient, prefix, cacheDate, clazz, blockNum).setJsonable((Collection<? extends Jsonable>)objects);
	}

}
