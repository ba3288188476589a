/*
 * Cancel button of the download dialog. It sets cancelDownload, which ApkDownloadThread checks
 * after each chunk, and reports finished to the listener.
 */
package net.jalnevio.member.util;

import android.content.DialogInterface;

class DownloadCancelListener implements android.content.DialogInterface.OnClickListener {

	final AppUpdater updater;
	
	DownloadCancelListener(AppUpdater updater){
		this.updater = updater;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		updater.cancelDownload = true;
		updater.listener.onFinished(true);
	}
}
