/*
 * Forwards a positive-button click to the ConfirmCallback passed in by MessageDialogTask;
 * AlertDialog dismisses the dialog on its own.
 */
package net.jalnevio.member.util;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {

	final MessageDialogTask task;
	private final ConfirmCallback callback;

	DialogConfirmListener(MessageDialogTask task, ConfirmCallback callback) {
		this.task = task;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.onConfirm();
	}

}
