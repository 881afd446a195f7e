/* Stand-in for the maker's utility library com.eltevel.utils (no registry serves it): a service
 * client set up from a properties file read through java.net.URL (file: or http:, the JVM's proxy
 * settings apply). memcached.<pool> lists a pool's servers, "host:port host:port". */
package com.eltevel.utils.client;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class BaseClient {
	private final Properties properties = new Properties();
	private final Map<String, MemcachedClientAdapter> adapters = new HashMap<String, MemcachedClientAdapter>();
	private String app;

	public BaseClient(String propfileUrl, String serviceName, String clientVersion) {
		try {
			InputStream in = new URL(propfileUrl).openStream();
			try {
				properties.load(new InputStreamReader(in, "UTF-8"));
			} finally {
				in.close();
			}
		} catch (Exception e) {
			throw new RuntimeException("can't read " + serviceName + " settings from " + propfileUrl, e);
		}
	}

	protected String getPropValue(String key) {
		return properties.getProperty(key);
	}

	protected HTTPLongClientEx newInstanceHTTPLongClient(int soTimeout) {
		return new HTTPLongClientEx(soTimeout);
	}

	public String getApp() {
		return app;
	}

	public void setApp(String app) {
		this.app = app;
	}

	/** One adapter a pool. */
	protected synchronized MemcachedClientAdapter getMemCacheClientAdapter(String pool) {
		MemcachedClientAdapter adapter = adapters.get(pool);
		if (adapter == null) {
			String servers = getPropValue("memcached." + pool);
			if (servers == null) {
				throw new IllegalStateException("no setting memcached." + pool);
			}
			adapter = new MemcachedClientAdapter(servers);
			adapters.put(pool, adapter);
		}
		return adapter;
	}
}
