/*
 * Shows a Toast with the caller's duration, passed straight to Toast.makeText; ToastUtil.showToast
 * posts it to the main thread.
 */
package net.jalnevio.member.util;

import android.content.Context;
import android.widget.Toast;

class ToastRunnable implements Runnable {

	private final Context context;

	private final String message;

	private final int duration;

	ToastRunnable(Context context, String message, int duration) {
		this.context = context;
		this.message = message;
		this.duration = duration;
	}

	@Override
	public void run() {
		Toast.makeText(context, message, duration).show();
	}
}
