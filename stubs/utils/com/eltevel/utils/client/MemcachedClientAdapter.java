/* Stand-in for the maker's utility library com.eltevel.utils (no registry serves it): memcached
 * through xmemcached. */
package com.eltevel.utils.client;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import net.rubyeye.xmemcached.MemcachedClient;
import net.rubyeye.xmemcached.XMemcachedClientBuilder;
import net.rubyeye.xmemcached.utils.AddrUtil;

public class MemcachedClientAdapter {
	private final MemcachedClient client;

	/** servers: "host:port host:port". */
	public MemcachedClientAdapter(String servers) {
		try {
			this.client = new XMemcachedClientBuilder(AddrUtil.getAddresses(servers)).build();
		} catch (java.io.IOException e) {
			throw new RuntimeException("memcached " + servers, e);
		}
	}

	public Object get(String key) {
		try {
			return client.get(key);
		} catch (Exception e) {
			throw new RuntimeException("memcached get " + key, e);
		}
	}

	/** The keys found, with their values. */
	public <T> Map<String, T> getMulti(String[] keys) {
		return getMulti(Arrays.asList(keys));
	}

	public <T> Map<String, T> getMulti(Collection<String> keys) {
		try {
			return client.get(keys);
		} catch (Exception e) {
			throw new RuntimeException("memcached get " + keys, e);
		}
	}

	/** expiry null: no expiry. */
	public void set(String key, Object value, Date expiry) {
		try {
			client.set(key, expiry == null ? 0 : (int) (expiry.getTime() / 1000), value);
		} catch (Exception e) {
			throw new RuntimeException("memcached set " + key, e);
		}
	}
}
