/*
 * Shows the app's shared alert dialogs. showMessage allows at most one message dialog at a time
 * through currentDialog, which MessageDialogTask sets when it builds the dialog on the UI thread.
 */
package net.jalnevio.member.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import net.jalnevio.member.R;

public class DialogHelper {

	static Dialog currentDialog = null;

	public static void showMessage(final Activity parent,
			final ConfirmCallback callback, final String message,
			final String title) {
		// A request made while a message dialog is still showing is dropped, not queued. A null
		// parent also shows nothing.
		if (currentDialog != null && currentDialog.isShowing()) {
			return;
		}
		if (parent != null) {
			parent.runOnUiThread(new MessageDialogTask(parent, message, title,
					callback));
		}
	}

	public static void showNetworkErrorDialog(Context context,
			DialogInterface.OnCancelListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.connect_failure_title));
		builder.setMessage(context.getString(R.string.error_network));
		builder.setNegativeButton(context.getString(R.string.button_cancel),
				new DialogCancelListener(listener));
		builder.setPositiveButton(context.getString(R.string.wifi_settings),
				new WifiSettingsListener(context));
		// With cancelable set to false, the back key cannot close the dialog. The listener then
		// runs only when the cancel button forwards to it or when the dialog is cancelled in code.
		builder.setCancelable(false);
		builder.setOnCancelListener(listener);
		builder.show();
	}

}
