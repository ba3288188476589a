// Stand-in for ShareSDK's WechatHandlerActivity: the intent WeChat starts it with carries the
// request as plain extras, "request" ("get": WeChat asks for a message, "show": WeChat shows one)
// and, for an app-extend message, "extInfo". The request goes to its callback, then it finishes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleRequest(getIntent());
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handleRequest(intent);
		finish();
	}

	private void handleRequest(Intent intent) {
		WXMediaMessage msg = new WXMediaMessage();
		if (intent.hasExtra("extInfo")) {
			WXAppExtendObject obj = new WXAppExtendObject();
			obj.extInfo = intent.getStringExtra("extInfo");
			msg.mediaObject = obj;
		}
		if ("get".equals(intent.getStringExtra("request"))) {
			onGetMessageFromWXReq(msg);
		} else if ("show".equals(intent.getStringExtra("request"))) {
			onShowMessageFromWXReq(msg);
		}
	}

	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
