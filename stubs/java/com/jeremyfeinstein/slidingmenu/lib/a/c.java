// Stand-in for SlidingMenu's Sherlock activity base: a SherlockActivity whose menu view lies in a
// SlidingMenu over the content, with support-style fragment access.
package com.jeremyfeinstein.slidingmenu.lib.a;

import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class c extends SherlockActivity {

	private SlidingMenu slidingMenu;

	// setBehindContentView: call after setContentView
	public void a(int layoutResId) {
		slidingMenu = new SlidingMenu(this, getLayoutInflater().inflate(layoutResId, null));
		addContentView(slidingMenu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	// getSlidingMenu
	public SlidingMenu a() {
		return slidingMenu;
	}

	// toggle
	public void b() {
		slidingMenu.toggle();
	}

	public FragmentManager getSupportFragmentManager() {
		return new FragmentManager(getFragmentManager());
	}
}
