// Stand-in for Universal Image Loader's HttpClient downloader: fetches a picture's bytes with the
// client handed in, one request at a time (its connection manager serves one). The JVM's
// http.proxyHost/http.proxyPort, when set, become the request's proxy.
package com.nostra13.universalimageloader.core.download;

import android.content.Context;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRouteParams;
import org.apache.http.util.EntityUtils;

public class c {
	private final HttpClient client;

	public c(Context context, HttpClient client) {
		this.client = client;
	}

	/**
	 * Fetches over HTTP only and returns the whole body, where Universal Image Loader's
	 * downloaders return a stream and also read files, content and assets.
	 */
	public byte[] a(String url) throws IOException {
		HttpGet get = new HttpGet(url);
		String proxyHost = System.getProperty("http.proxyHost");
		if (proxyHost != null) {
			ConnRouteParams.setDefaultProxy(get.getParams(),
					new HttpHost(proxyHost, Integer.getInteger("http.proxyPort", 80)));
		}
		synchronized (client) {
			HttpResponse response = client.execute(get);
			byte[] body = EntityUtils.toByteArray(response.getEntity());
			int status = response.getStatusLine().getStatusCode();
			if (status >= 300) {
				throw new HttpResponseException(status, response.getStatusLine().getReasonPhrase());
			}
			return body;
		}
	}
}
