/*
 * Scroller that multiplies each requested scroll duration by a settable scale.
 */
package net.jalnevio.member.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 按比例调整滚动时长的Scroller
 */
public class DurationScroller extends Scroller {

	// 滚动时长的缩放比例
	private double durationScale = 1.0;

	public DurationScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	public void setDurationScale(double durationScale) {
		this.durationScale = durationScale;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The cast truncates: 250 ms at scale 2.0 gives 500, at 0.3 gives 75.
		super.startScroll(startX, startY, dx, dy, (int) (duration * durationScale));
	}

}
