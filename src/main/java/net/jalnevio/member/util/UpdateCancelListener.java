/*
 * "Later" button of the update prompt. It closes the prompt without downloading and reports
 * finished with cancelled set to true.
 */
package net.jalnevio.member.util;

import android.content.DialogInterface;

class UpdateCancelListener implements android.content.DialogInterface.OnClickListener {

	final AppUpdater updater;
	
	UpdateCancelListener(AppUpdater updater){
		this.updater = updater;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		updater.listener.onFinished(true);
	}
}
