/*
 * Shows a short-duration Toast of the stored message when run; ToastUtil posts it to the main
 * looper so it runs on the UI thread.
 */
package net.jalnevio.member.util;

import android.content.Context;
import android.widget.Toast;

class ShortToastRunnable implements Runnable {
	private final Context context;
	private final String message;

	ShortToastRunnable(Context context, String message) {
		this.context = context;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
