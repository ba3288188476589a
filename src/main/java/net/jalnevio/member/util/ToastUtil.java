/*
 * Toast helpers that may be called from any thread. Each builds a Handler on the context's main
 * looper and posts a runnable that creates and shows the toast there. The call returns before the
 * toast appears.
 */
package net.jalnevio.member.util;

import android.content.Context;
import android.os.Handler;

public final class ToastUtil {

	public static void showLongToast(Context context, String msg) {
		Handler mainLooperHandler = new Handler(context.getMainLooper());
		mainLooperHandler.post(new LongToastRunnable(context, msg));
	}

	public static void showToast(Context context, String msg, int duration) {
		Handler mainLooperHandler = new Handler(context.getMainLooper());
		mainLooperHandler.post(new ToastRunnable(context, msg, duration));
	}

	public static void showShortToast(Context context, String msg) {
		Handler mainLooperHandler = new Handler(context.getMainLooper());
		mainLooperHandler.post(new ShortToastRunnable(context, msg));
	}

}
