/*
 * A ViewPager whose touch interception catches IllegalArgumentException and
 * ArrayIndexOutOfBoundsException from the superclass. It logs them and returns false, so those
 * touches are not intercepted.
 */
package net.jalnevio.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		boolean ret = false;
		try {
			ret = super.onInterceptTouchEvent(e);
		} catch (IllegalArgumentException exception) {
			Log.e("HackyViewPager", "hacky viewpager error1");
		} catch (ArrayIndexOutOfBoundsException exception) {
			Log.e("HackyViewPager", "hacky viewpager error2");
		}
		return ret;
	}
}
