/*
 * Handles the back key in both update dialogs by dismissing whichever dialogs exist and finishing
 * the owning activity. Requiring repeat count 0 means a held key acts only once.
 */
package net.jalnevio.member.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {

	final AppUpdater updater;

	BackKeyListener(AppUpdater updater) {
		this.updater = updater;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (updater.updateDialog != null) {
				updater.updateDialog.dismiss();
			}
			if (updater.progressDialog != null) {
				updater.progressDialog.dismiss();
			}
			updater.activity.finish();
		}
		return false;
	}
}
