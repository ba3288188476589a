/*
 * A popup window that acts as the item-click listener for an adapter view: each click passes the
 * item's toString and its position to the registered ItemSelectCallback, if one is set, and then
 * dismisses the popup.
 */
package net.jalnevio.member.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

/**
 * 封装了一些常用popupWindow的方法
 */
public class BasePopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {

	protected ItemSelectCallback itemSelectCallback;

	public BasePopupWindow(Context context) {
		super(context);
	}

	public void showAboveAnchor(View anchor) {
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		// Centres the popup on the anchor horizontally and puts its bottom 10 px below the
		// anchor's top; for example, popup width 200 and anchor width 100 at x 50 give x 0.
		showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - (getWidth() - anchor.getWidth()) / 2,
				location[1] - getHeight() + 10);
	}

	public void setItemSelectCallback(ItemSelectCallback itemSelectCallback) {
		this.itemSelectCallback = itemSelectCallback;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String item = parent.getAdapter().getItem(position).toString();
		if (itemSelectCallback != null) {
			itemSelectCallback.onItemSelected(item, position);
		}
		dismiss();
	}

}
