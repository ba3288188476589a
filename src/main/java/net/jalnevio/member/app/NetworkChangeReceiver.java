/*
 * Receiver tied to MainActivity. Every broadcast it gets re-checks the network with NetworkUtils
 * rather than reading the intent, so the hint bar follows the current state.
 */
package net.jalnevio.member.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.jalnevio.member.util.NetworkUtils;

/**
 * Shows the hint bar while there is no network and hides it again once there is.
 */
class NetworkChangeReceiver extends BroadcastReceiver {
	final MainActivity activity;

	NetworkChangeReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			activity.hintView.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE also frees the bar's space in the layout.
			activity.hintView.setVisibility(View.GONE);
		}
	}
}
