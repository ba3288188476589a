/*
 * "Update" button of the update prompt. It closes the prompt and opens the download dialog, which
 * starts the download.
 */
package net.jalnevio.member.util;

import android.content.DialogInterface;

class UpdateConfirmListener implements android.content.DialogInterface.OnClickListener {

	final AppUpdater updater;
	
	UpdateConfirmListener(AppUpdater updater){
		this.updater = updater;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		updater.showDownloadDialog();
	}
}
