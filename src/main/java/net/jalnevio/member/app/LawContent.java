/*
 * Displays the legal terms page from ServerUrls.lawContentUrl in a WebView with JavaScript on and
 * zoom allowed but without on-screen controls. Page navigation goes through LawWebViewClient. The
 * back key steps back through the WebView's history before falling back to the normal back
 * behaviour.
 */
package net.jalnevio.member.app;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.member.util.ServerUrls;

public class LawContent extends BaseActivity {
	private WebView webView;

	public LawContent() {
		super("法律条款");
	}

	private void initWebView() {
		webView = (WebView) findViewById(R.id.myWebView);
		webView.loadUrl(ServerUrls.lawContentUrl);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new LawWebViewClient(this));
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Runs after onCreate has set the layout, so myWebView can be found here.
		initWebView();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_law_content);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		WebView webView = (WebView) findViewById(R.id.myWebView);
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
