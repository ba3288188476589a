/*
 * Lets a dialog button reuse a DialogInterface.OnCancelListener by forwarding each click as
 * onCancel, so the button and a cancel share one handler.
 */
package net.jalnevio.member.util;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

	private final DialogInterface.OnCancelListener listener;

	DialogCancelListener(DialogInterface.OnCancelListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.onCancel(dialog);
	}
}
