// Stand-in for SlidingMenu: an overlay over the activity's content holding the menu (behind) view
// at one side, leaving the behind offset of the content uncovered; the rest is dimmed by the fade
// degree, and a tap there hides the menu. Shown and hidden at once, without animation.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int RIGHT = 1;

	private final View behind;
	private boolean right;
	private int behindOffset;
	private Drawable shadow;
	private int shadowWidth;

	/**
	 * Takes the menu view here, where SlidingMenu's menu is set later with setMenu.
	 */
	public SlidingMenu(Context context, View behind) {
		super(context);
		this.behind = behind;
		addView(behind);
		placeBehind();
		setVisibility(GONE);
	}

	private void placeBehind() {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
				right ? Gravity.RIGHT : Gravity.LEFT);
		if (right) {
			params.leftMargin = behindOffset;
		} else {
			params.rightMargin = behindOffset;
		}
		behind.setLayoutParams(params);
	}

	public void setMode(int mode) {
		// Every mode but RIGHT puts the menu at the left, so SlidingMenu's LEFT_RIGHT, with a menu
		// on each side, is not kept.
		right = mode == RIGHT;
		placeBehind();
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		placeBehind();
	}

	public void setShadowDrawable(int resId) {
		shadow = getContext().getDrawable(resId);
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setFadeDegree(float degree) {
		setBackgroundColor(Color.argb((int) (degree * 255), 0, 0, 0));
	}

	// isMenuShowing
	public boolean e() {
		return getVisibility() == VISIBLE;
	}

	// showMenu
	public void a() {
		setVisibility(VISIBLE);
	}

	public void toggle() {
		setVisibility(e() ? GONE : VISIBLE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_UP
				&& (ev.getX() < behind.getLeft() || ev.getX() > behind.getRight())) {
			setVisibility(GONE);
		}
		return true;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (shadow != null) {
			int edge = right ? behind.getLeft() : behind.getRight();
			shadow.setBounds(right ? edge - shadowWidth : edge, 0, right ? edge : edge + shadowWidth, getHeight());
			shadow.draw(canvas);
		}
	}
}
