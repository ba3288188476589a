/*
 * Network checks: one sends a request to a URL and returns the outcome as text, and the other asks
 * ConnectivityManager whether an active network is connected.
 */
package net.jalnevio.member.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.HttpURLConnection;
import java.net.URL;

public final class NetworkUtils {

	/**
	 * 检查指定的URL是否可达。
	 */
	public static String checkUrlReachable(String url) {
		// Returns "true" for HTTP 200 and "true," plus the code for any other response, such as
		// "true,404". A failed request gives "false," plus the exception text, and null or empty
		// input gives "false". The call blocks until a response or a failure, with connecting
		// limited to 3000 ms.
		String reachable;
		if (url != null && url.length() > 0) {
			try {
				AppLogger.error("url", url);
				URL requestUrl = new URL(url);
				HttpURLConnection connection = (HttpURLConnection) requestUrl
						.openConnection();
				connection.setConnectTimeout(3000);
				int state = connection.getResponseCode();
				connection.disconnect();
				AppLogger.error("state", state + "");
				if (state == HttpURLConnection.HTTP_OK) {
					reachable = "true";
				} else {
					reachable = "true," + state;
				}
			} catch (Exception e) {
				e.printStackTrace();
				reachable = "false," + e.toString();
			}
		} else {
			// not checked
			reachable = "false";
		}
		return reachable;
	}

	public static boolean isNetworkAvailable(Context context) {
		if (context != null) {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			// No active network gives false; otherwise the network must be both available and
			// connected.
			if (networkInfo != null) {
				return networkInfo.isAvailable() && networkInfo.isConnected();
			}
		}
		return false;
	}

}
