/*
 * Receives the login response for User.login. For a good Result, it reads shopCode from the JSON
 * content and hands it to User.processLoginResult. A rejected response notifies the listener's
 * onRequestFailed. A failed request falls back to User.localVerification against the saved
 * credentials.
 */
package net.jalnevio.member.domain;

import android.content.Context;

import net.jalnevio.member.util.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCallBack extends BaseCallBack<String> {

	final User user;
	
	private final String mobile;
	private final String passWord;

	LoginCallBack(User user, Context context, String mobile, String passWord) {
		super(context);
		this.user = user;
		this.mobile = mobile;
		this.passWord = passWord;
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		// This does not call super, so BaseCallBack's error toast is skipped and only the progress
		// dialog is hidden before the local check.
		AppLogger.error(
				"memberClientError",
				t.toString() + "   " + errorNo + "   " + strMsg);
		hideProgress();
		// 请求失败时改用本地保存的账号校验
		user.localVerification(mobile, passWord, user.clientId);
	}

	@Override
	public void onResult(Result result) {
		try {
			JSONObject content = new JSONObject(result.getContent());
			// optString yields an empty string when the key is absent. A JSONException is only
			// printed, and the listener hears nothing.
			String shopCode = content.optString("shopCode");
			user.processLoginResult(shopCode, mobile, passWord, user.clientId,
					result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailResult(Result result) {
		if (user.onRequestSuccessListener != null) {
			user.onRequestSuccessListener.onRequestFailed();
		}
	}
}
