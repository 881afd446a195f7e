/* Stand-in for the maker's utility library com.eltevel.utils (no registry serves it): HTTP through
 * commons-httpclient 3.1 with pooled connections. */
package com.eltevel.utils.client;

import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.util.URIUtil;

public class HTTPLongClientEx {
	private final HttpClient httpClient;

	public HTTPLongClientEx(int soTimeout) {
		MultiThreadedHttpConnectionManager manager = new MultiThreadedHttpConnectionManager();
		manager.getParams().setConnectionTimeout(soTimeout);
		manager.getParams().setSoTimeout(soTimeout);
		manager.getParams().setDefaultMaxConnectionsPerHost(20);
		this.httpClient = new HttpClient(manager);
	}

	/** GETs url, its query escaped in encoding; the body as text. */
	public String geturlcontent(String url, boolean isGet, String encoding) {
		int question = url.indexOf('?');
		GetMethod get = new GetMethod(question < 0 ? url : url.substring(0, question));
		try {
			if (question >= 0) {
				get.setQueryString(URIUtil.encodeQuery(url.substring(question + 1), encoding));
			}
		} catch (Exception e) {
			throw new RuntimeException("bad url: " + url, e);
		}
		return execute(get, url, encoding);
	}

	/** POSTs params as a form; the body as text. */
	public String geturlcontent(String url, boolean isGet, Map<String, Object> params, String encoding) {
		PostMethod post = new PostMethod(url);
		post.getParams().setContentCharset(encoding);
		for (Map.Entry<String, Object> param : params.entrySet()) {
			post.addParameter(param.getKey(), String.valueOf(param.getValue()));
		}
		return execute(post, url, encoding);
	}

	private String execute(HttpMethod method, String url, String encoding) {
		try {
			int status = httpClient.executeMethod(method);
			if (status != HttpStatus.SC_OK) {
				throw new RuntimeException("status " + status + " from " + url);
			}
			return new String(method.getResponseBody(), encoding);
		} catch (java.io.IOException e) {
			throw new RuntimeException("request failed: " + url, e);
		} finally {
			method.releaseConnection();
		}
	}
}
