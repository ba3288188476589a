// Stand-in for afinal's FinalHttp: form POSTs and GETs over HttpURLConnection (which follows the
// JVM's http.proxyHost/http.proxyPort); asynchronous requests run on their own thread and report
// to their AjaxCallBack on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.client.HttpResponseException;

public class FinalHttp {
	private int timeout = 10000;

	/** Connect and read timeout, in milliseconds. */
	public void a(int timeout) {
		this.timeout = timeout;
	}

	/** Synchronous POST: the body, or null on failure. */
	public Object a(String url, AjaxParams params) {
		try {
			return send(url, params);
		} catch (Exception e) {
			return null;
		}
	}

	/** Asynchronous POST. */
	public <T> void b(String url, AjaxParams params, AjaxCallBack<T> callBack) {
		sendAsync(url, params, callBack);
	}

	/** Asynchronous GET. */
	public <T> void a(String url, AjaxCallBack<T> callBack) {
		sendAsync(url, null, callBack);
	}

	@SuppressWarnings("unchecked")
	private <T> void sendAsync(final String url, final AjaxParams params, final AjaxCallBack<T> callBack) {
		final Handler main = new Handler(Looper.getMainLooper());
		main.post(() -> callBack.onStart());
		// Each request gets a new thread, where afinal runs requests on a shared thread pool.
		new Thread(() -> {
			try {
				final String body = send(url, params);
				main.post(() -> callBack.onSuccess((T) body));
			} catch (final Exception e) {
				final int status = e instanceof HttpResponseException ? ((HttpResponseException) e).getStatusCode() : 0;
				main.post(() -> callBack.onFailure(e, status, e.getMessage()));
			}
		}).start();
	}

	/** A POST of the form when params is given, else a GET; any status from 300 up is thrown. */
	private String send(String url, AjaxParams params) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			if (params != null) {
				byte[] form = params.toString().getBytes("UTF-8");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				connection.setFixedLengthStreamingMode(form.length);
				OutputStream out = connection.getOutputStream();
				out.write(form);
				out.close();
			}
			int status = connection.getResponseCode();
			if (status >= 300) {
				throw new HttpResponseException(status, connection.getResponseMessage());
			}
			try (InputStream in = connection.getInputStream()) {
				return new String(in.readAllBytes(), "UTF-8");
			}
		} finally {
			connection.disconnect();
		}
	}
}
