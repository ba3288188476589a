/*
 * Handles the reply to ReminderNotifier.fetchReminder. A text response of the form
 * result=...;reason=...;content=... is split into its three pairs. A true result with content
 * shows the notifier's notification. A false result shows the reason as a toast. A failed request
 * fetches again, up to three times.
 */
package net.jalnevio.member.push;

import android.content.Context;
import android.text.TextUtils;

import net.jalnevio.member.util.MemberPrefs;
import net.jalnevio.member.util.ToastUtil;
import net.tsz.afinal.http.AjaxCallBack;

/**
 * 通用的消息提醒的回调类。
 */
class ReminderCallBack extends AjaxCallBack<String> {
	private final Context context;
	private final String phone;

	final ReminderNotifier notifier;

	ReminderCallBack(ReminderNotifier notifier, Context context, String phone) {
		this.notifier = notifier;
		this.context = context;
		this.phone = phone;
	}

	@Override
	public void onSuccess(String response) {
		super.onSuccess(response);
		if (!TextUtils.isEmpty(response)) {
			// result=true;reason=;content=
			String[] parts = response.split(";");
			// Example: "result=true;reason=;content=abc" splits into ["result","true"], ["reason"]
			// and ["content","abc"]. split drops the trailing empty string, which is why the
			// length checks test for 2.
			String[] resultPair = parts[0].split("="); // result
			String[] reasonPair = parts[1].split("="); // reason
			String[] contentPair = parts[2].split("="); // content
			if ("true".equals(resultPair[1])) {
				if (contentPair.length != 2) {
					ToastUtil.showShortToast(context, "获取的信息为空！");
				} else {
					String msg = contentPair[1];
					boolean isFicker = MemberPrefs.isChkSelected(context);
					notifier.showNotification(notifier.getTitle(), msg,
							isFicker, ReminderNotifier.random.nextInt());
				}
			} else if ("false".equals(resultPair[1])) {
				if (reasonPair.length == 2) {
					ToastUtil.showShortToast(context, reasonPair[1]);
				}
			}
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		// 失败时最多重试三次
		if (notifier.retryCount < 3) {
			// retryCount lives on the notifier and starts at 0, so at most three extra fetches
			// follow the first one.
			notifier.fetchReminder(context, phone);
			notifier.retryCount++;
		}
	}
}
