/*
 * Bridges a SwipeRefreshLayout to MainActivity: each refresh event just calls the held activity's
 * loadMainInfo, which does the actual loading.
 */
package net.jalnevio.member.app;

import android.support.v4.widget.SwipeRefreshLayout;

class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final MainActivity activity;

	MainRefreshListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * A pull (or the first call from setupRefresh) reloads the merchant info.
	 */
	@Override
	public void onRefresh() {
		activity.loadMainInfo();
	}
}
