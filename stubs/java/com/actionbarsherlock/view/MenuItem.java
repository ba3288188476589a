// Stand-in for ActionBarSherlock's MenuItem: wraps a platform menu item.
package com.actionbarsherlock.view;

/**
 * A class here; ActionBarSherlock's MenuItem is an interface.
 */
public class MenuItem {

	private final android.view.MenuItem item;

	public MenuItem(android.view.MenuItem item) {
		this.item = item;
	}

	public int getItemId() {
		return item.getItemId();
	}
}
