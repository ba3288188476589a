/*
 * WebViewClient for LawContent; returning true after loadUrl marks each link as handled here.
 */
package net.jalnevio.member.app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LawWebViewClient extends WebViewClient {
	LawWebViewClient(LawContent activity) {
	}

	/**
	 * Links open in the same WebView instead of the browser.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
