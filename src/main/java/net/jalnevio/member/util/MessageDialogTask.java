/*
 * Builds and shows the confirm dialog for DialogHelper.showMessage. The task is posted with
 * runOnUiThread, so the dialog is created on the UI thread.
 */
package net.jalnevio.member.util;

import android.app.Activity;
import android.app.AlertDialog;

class MessageDialogTask implements Runnable {

	private final Activity activity;
	private final String message;
	private final ConfirmCallback callback;
	private final String title;
	
	MessageDialogTask(final Activity activity, final String message,
			final String title, final ConfirmCallback callback){
		this.activity = activity;
		this.message = message;
		this.title = title;
		this.callback = callback;
	}
	
	public void run() {
		AlertDialog.Builder alert = new AlertDialog.Builder(activity);
		alert.setMessage(message);
		alert.setTitle(title);
		alert.setPositiveButton("确定", new DialogConfirmListener(this, callback));
		alert.setNegativeButton("取消", null);
		// Storing the dialog in DialogHelper.currentDialog lets later showMessage calls see that
		// it is still showing and skip.
		DialogHelper.currentDialog = alert.create();
		DialogHelper.currentDialog.show();
	}
}
