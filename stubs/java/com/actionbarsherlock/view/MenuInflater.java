// Stand-in for ActionBarSherlock's MenuInflater: inflates into the platform menu.
package com.actionbarsherlock.view;

public class MenuInflater {

	private final android.view.MenuInflater inflater;

	public MenuInflater(android.view.MenuInflater inflater) {
		this.inflater = inflater;
	}

	public void inflate(int menuRes, Menu menu) {
		// Delegates to the platform inflater, where ActionBarSherlock's MenuInflater parses the
		// menu XML itself.
		inflater.inflate(menuRes, menu.menu);
	}
}
