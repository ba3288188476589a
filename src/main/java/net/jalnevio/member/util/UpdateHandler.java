/*
 * Runs on the AppUpdater's thread and handles ApkDownloadThread's messages: message 1 copies
 * progress into the progress bar, and message 2 installs the downloaded APK.
 */
package net.jalnevio.member.util;

import android.os.Handler;
import android.os.Message;

import net.jalnevio.member.app.AppContext;

class UpdateHandler extends Handler {

	final AppUpdater updater;

	UpdateHandler(AppUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			updater.progressBar.setProgress(updater.progress);
			break;
		case 2:
			updater.installApk();
			AppContext.getInstance().finishAllActivities();
			break;
		}
	}
}
