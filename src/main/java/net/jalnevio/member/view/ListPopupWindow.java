/*
 * A focusable popup of fixed size, 140 by 180 dp, on a white background. Its content is a ListView
 * of the given strings, and item clicks go to BasePopupWindow.onItemClick.
 */
package net.jalnevio.member.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import net.jalnevio.member.R;
import net.jalnevio.member.util.DimenUtils;

/**
 * 列表形式的弹出框
 */
public class ListPopupWindow extends BasePopupWindow {

	private ListView listView;

	public ListPopupWindow(Context context, String[] data) {
		super(context);

		setFocusable(true);
		setOutsideTouchable(true);
		setWidth(DimenUtils.dpToPx(context, 140.0F));
		setHeight(DimenUtils.dpToPx(context, 180.0F));
		setBackgroundDrawable(context.getResources().getDrawable(android.R.color.white));

		listView = new ListView(context);
		listView.setFadingEdgeLength(0);
		listView.setScrollbarFadingEnabled(false);
		listView.setCacheColorHint(Color.TRANSPARENT);
		// This popup is the listener, so a click reaches the selection callback and then dismisses
		// the popup.
		listView.setOnItemClickListener(this);
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_list_simple,
				R.id.item_title, data);
		listView.setAdapter(adapter);
		setContentView(listView);
	}

	@Override
	public void showAboveAnchor(View anchor) {
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		// Halves each width before subtracting, so integer rounding can differ from the base
		// class: popup 200 and anchor 101 give an offset of 100 - 50 = 50 here, against 99 / 2 =
		// 49 there.
		showAtLocation(anchor, Gravity.NO_GRAVITY,
				location[0] - (getWidth() / 2 - anchor.getWidth() / 2), location[1] - getHeight() + 10);
	}

}
