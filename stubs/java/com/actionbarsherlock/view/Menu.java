// Stand-in for ActionBarSherlock's Menu: wraps a platform menu.
package com.actionbarsherlock.view;

/**
 * A class here; ActionBarSherlock's Menu is an interface.
 */
public class Menu {

	final android.view.Menu menu;

	public Menu(android.view.Menu menu) {
		this.menu = menu;
	}
}
