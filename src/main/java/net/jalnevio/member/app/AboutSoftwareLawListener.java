/*
 * Click listener holding an AboutSoftware activity; every click opens LawContent through
 * BaseActivity.launchActivity, with that activity as the starting context.
 */
package net.jalnevio.member.app;

import android.view.View;

import net.jalnevio.member.base.BaseActivity;

class AboutSoftwareLawListener implements View.OnClickListener {
	final AboutSoftware activity;

	AboutSoftwareLawListener(AboutSoftware activity) {
		this.activity = activity;
	}

	/**
	 * Opens the law page.
	 */
	@Override
	public void onClick(View v) {
		BaseActivity.launchActivity(activity, LawContent.class);
	}
}
