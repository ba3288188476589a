/*
 * Uploads the push client id through ApiClient.updateClientId. onHandleIntent reads isLogin
 * (default false), resets the shared retry counter and calls submitClientId. A null reply, a
 * non-JSON reply or a resultCode other than 1 triggers an immediate recursive retry. An exception
 * ends the attempts and is logged.
 */
package net.jalnevio.member.service;

import android.app.IntentService;
import android.content.Intent;

import com.alibaba.fastjson.JSON;

import net.jalnevio.member.api.ApiClient;
import net.jalnevio.member.domain.Result;
import net.jalnevio.member.util.AppLogger;
import net.jalnevio.member.util.JsonUtils;
import net.jalnevio.member.util.NetworkUtils;

/**
 * 上传推送的clientId service
 */
public class SubmitClientIdService extends IntentService {

	/**
	 * Static, so shared by all instances; it must be reset per intent.
	 */
	private static int retryCount = 0;
	public SubmitClientIdService() {
		super("");
	}

	private void submitClientId(Boolean isLogin) {
		// Without network it returns before counting an attempt.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			return;
		}

		// Counter values 0 to 3 allow an attempt, so calls raise it to 4 and the fifth call
		// returns: at most four requests per intent.
		if (retryCount < 4) {
			retryCount++;
		} else {
			return;
		}
		Object response = ApiClient.updateClientId(this, isLogin);
		if (response != null) {
			// 不是JSON的回复也算失败, 再试
			Result result = JsonUtils.isJsonString(response.toString())
					? JSON.parseObject(response.toString(), Result.class) : null;
			if (result == null || result.getResultCode() != 1) {
				submitClientId(isLogin);
			}
		} else {
			submitClientId(isLogin);
		}
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		boolean isLogin = false;
		if (intent != null && intent.hasExtra("isLogin")) {
			isLogin = intent.getBooleanExtra("isLogin", false);
		}
		// Reset first, since the static counter keeps its value from earlier intents.
		retryCount = 0;
		try {
			submitClientId(isLogin);
		} catch (Exception e) {
			AppLogger.error("memberClientError", e.toString());
		}
	}
}
