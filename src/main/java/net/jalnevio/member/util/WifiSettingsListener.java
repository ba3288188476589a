/*
 * Button handler for the network error dialog that opens the system Wi-Fi settings screen and then
 * dismisses the dialog.
 */
package net.jalnevio.member.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class WifiSettingsListener implements DialogInterface.OnClickListener {

	private final Context context;

	WifiSettingsListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
		context.startActivity(intent);
		dialog.dismiss();
	}

}
