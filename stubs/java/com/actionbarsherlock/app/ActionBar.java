// Stand-in for ActionBarSherlock's ActionBar: wraps the platform's action bar.
package com.actionbarsherlock.app;

import android.view.View;

public class ActionBar {

	public static final int DISPLAY_SHOW_CUSTOM = android.app.ActionBar.DISPLAY_SHOW_CUSTOM;

	private final android.app.ActionBar actionBar;

	ActionBar(android.app.ActionBar actionBar) {
		this.actionBar = actionBar;
	}

	public void setCustomView(int resId) {
		actionBar.setCustomView(resId);
	}

	public View getCustomView() {
		return actionBar.getCustomView();
	}

	public void setDisplayOptions(int options) {
		actionBar.setDisplayOptions(options);
	}

	public void setDisplayHomeAsUpEnabled(boolean enabled) {
		actionBar.setDisplayHomeAsUpEnabled(enabled);
	}

	public void setDisplayShowHomeEnabled(boolean enabled) {
		actionBar.setDisplayShowHomeEnabled(enabled);
	}

	public void setDisplayShowTitleEnabled(boolean enabled) {
		actionBar.setDisplayShowTitleEnabled(enabled);
	}

	public void setDisplayShowCustomEnabled(boolean enabled) {
		actionBar.setDisplayShowCustomEnabled(enabled);
	}

	public void setHomeButtonEnabled(boolean enabled) {
		actionBar.setHomeButtonEnabled(enabled);
	}

	public void show() {
		actionBar.show();
	}
}
