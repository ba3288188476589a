/*
 * Infers soft keyboard visibility from height changes and reports it to a DateSelectCallback.
 * onMeasure keeps the latest measure specs. When the width is unchanged and an earlier size
 * exists, onSizeChanged counts a drop of more than a quarter of the screen height as shown and any
 * growth as hidden.
 */
package net.jalnevio.member.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class InputMethodRelativeLayout extends RelativeLayout {
	protected DateSelectCallback listener;
	private boolean keyboardShown = false;
	private int screenHeight;
	private int measuredHeightSpec;
	private int measuredWidthSpec;

	public InputMethodRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public InputMethodRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only this constructor sets screenHeight, and it needs an Activity context; with the
		// three-argument constructor it stays 0 and any height drop counts as shown.
		screenHeight = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getHeight();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measuredWidthSpec = widthMeasureSpec;
		measuredHeightSpec = heightMeasureSpec;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		// A zero old size means the first layout and a width change means a different layout, so
		// both are skipped.
		if (listener != null && w == oldw && oldw != 0 && oldh != 0) {
			// With screenHeight 1920 the threshold is 480: 1800 to 1100 reports shown, while 1800
			// to 1500 returns without calling the listener.
			if (h < oldh && Math.abs(h - oldh) > screenHeight * 1 / 4) {
				keyboardShown = true;
			} else if (h > oldh) {
				keyboardShown = false;
			} else {
				return;
			}
			// The listener gets the new state and the old and new heights.
			listener.onSelected(keyboardShown, oldh, h);
			measure(measuredWidthSpec - w + getWidth(), measuredHeightSpec - h
					+ getHeight());
		}

	}

	public void setOnSizeChangedListener(DateSelectCallback listener) {
		this.listener = listener;
	}

}
