/*
 * After onRetry resets the screen, a new thread probes the server and keeps the answer in
 * activity.status, which both branches then read. activity.errorState counts failed probes and
 * lives on the activity, so the count carries over the retries that go through queryIntegral.
 */
package net.jalnevio.member.app;

import android.os.Bundle;
import android.os.Message;

import net.jalnevio.member.api.ApiClient;
import net.jalnevio.member.util.ConfirmCallback;

/**
 * The points counterpart of BalanceQueryListener, ConnectionRetryTask and BalanceQueryRetryTask:
 * check the server off the main thread, retry twice after 5 s, then hand params to the handler.
 */
class IntegralQueryCallback implements ConfirmCallback {
	final IntegralQueryActivity activity;

	IntegralQueryCallback(IntegralQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.onRetry();
		new Thread(new Runnable() {
			@Override
			public void run() {
				activity.status = ApiClient.checkServerReachable();
				// Example: errorState 0 and an unreachable server hide the progress, then 5 s
				// later raise errorState to 1 and query again. At errorState 2 the else branch
				// runs even though status is not "true", so the handler always gets params in the
				// end, with numConnected carrying the failure count.
				if (!"true".equals(activity.status) && activity.errorState < 2) {
					activity.hideProgress();
					activity.handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							// Count the failure before asking again.
							activity.errorState++;
							activity.queryIntegral();
						}
					}, 5000);
				} else {
					Message message = Message.obtain();
					Bundle b = new Bundle();
					b.putSerializable("params", activity.params);
					b.putInt("numConnected", activity.errorState);
					message.setData(b);
					activity.handler.sendMessage(message);
					if ("true".equals(activity.status)) {
						// IntegralHandler shows the waiting text.
						activity.integralHandler.sendEmptyMessage(0);
					}
				}
			}
		}).start();
	}
}
