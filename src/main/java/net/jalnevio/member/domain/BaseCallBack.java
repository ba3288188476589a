/*
 * Wraps an afinal AjaxCallBack so every request shows a progress dialog while it runs and turns
 * the raw response into a Result. onStart shows the dialog only when NetworkUtils reports a
 * network. onSuccess parses the body and sends it to the subclass's onResult or onFailResult.
 * onFailure hides the dialog and shows a generic toast. Both outcome paths call hideProgress, so
 * the dialog is closed whatever happens.
 */
package net.jalnevio.member.domain;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;

import net.jalnevio.member.util.JsonUtils;
import net.jalnevio.member.util.NetworkUtils;
import net.jalnevio.member.util.ToastUtil;
import net.tsz.afinal.http.AjaxCallBack;

/**
 * 带进度框和统一结果解析的请求回调基类
 * 
 * @param <T>
 */
public abstract class BaseCallBack<T> extends AjaxCallBack<T> {

	private ProgressDialog progressDialog;
	private ProgressBar progressBar;
	private Context context;

	public BaseCallBack(Context context) {
		// The dialog is only built for an Activity context. For any other context both fields stay
		// null, and showProgress and hideProgress do nothing.
		if (context instanceof Activity) {
			progressBar = new ProgressBar(context);
			progressDialog = new ProgressDialog(context);
		}
		this.context = context;
	}

	@Override
	public void onStart() {
		if (NetworkUtils.isNetworkAvailable(context)) {
			try {
				showProgress();
			} catch (Exception e) {

			}
			super.onStart();
		}
	}

	@Override
	public void onSuccess(T t) {
		String tStr = t.toString();
		if (!"".equals(tStr) && JsonUtils.isJsonString(tStr)) {
			try {
				Result result = JSON.parseObject(tStr, Result.class);
				// Example: resultCode 1, version 1 and content "x" go to onResult. resultCode -1
				// with reason "r" shows "r" as a toast and then goes to onFailResult. Any other
				// combination, such as version 2, goes straight to onFailResult.
				if (result.getResultCode() == 1 && result.getVersion() == 1
						&& !"".equals(result.getContent())) {
					onResult(result);
				} else if (result.getResultCode() == -1
						&& result.getReason() != null
						&& !"".equals(result.getReason())) {
					ToastUtil.showShortToast(context, result.getReason());
					onFailResult(result);
				} else {
					onFailResult(result);
				}

			} catch (Exception e) {
				// This catch also covers exceptions thrown inside onResult or onFailResult, so a
				// subclass handler that throws ends up calling onFailResult(null).
				onFailResult(null);
			}
			hideProgress();
			super.onSuccess(t);
		} else {
			onFailResult(null);
			hideProgress();
		}
	}

	public abstract void onResult(Result result);

	public abstract void onFailResult(Result result);

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		hideProgress();

		// An errorNo from 500 to 599 gets the server-error toast; any other value gets the
		// check-network toast.
		if (errorNo >= 500 && errorNo < 600) {
			ToastUtil.showShortToast(context, "服务器异常");
		} else {
			ToastUtil.showShortToast(context, "请检查网络或稍后重试！");
		}
		super.onFailure(t, errorNo, strMsg);
	}

	protected void showProgress() {
		try {
			if (progressDialog != null && !progressDialog.isShowing()) {
				progressDialog.show();
				// This is set after show(), because the dialog builds its own layout during show.
				// The bare ProgressBar then replaces that layout.
				progressDialog.setContentView(progressBar);
			}
		} catch (Exception e) {

		}
	}

	protected void hideProgress() {
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {

		}
	}

}
