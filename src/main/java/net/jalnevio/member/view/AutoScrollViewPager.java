/*
 * Auto paging uses message what 0 on AutoScrollHandler. sendScrollMessage removes any pending 0
 * before posting, so at most one page turn is ever queued. A touch-down or detaching from the
 * window removes it.
 */
package net.jalnevio.member.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

/**
 * A ViewPager that turns its pages by itself. startAutoScroll() starts the turning, one page every
 * interval, back to the first after the last; a touch on the pager stops it.
 */
public class AutoScrollViewPager extends ViewPager {

	// 自动翻页间隔(毫秒)
	long interval = 3000;
	private Handler handler = new AutoScrollHandler(this);

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new DurationScroller(context, new DecelerateInterpolator());
	}

	/**
	 * 开始自动翻页
	 */
	public void startAutoScroll() {
		sendScrollMessage(interval);
	}

	void scrollOnce() {
		PagerAdapter adapter = getAdapter();
		if (adapter != null && adapter.getCount() > 1) {
			// Example: with 4 pages, from index 3 the next is (3 + 1) % 4 = 0, an animated jump
			// back to the first page; with no adapter or a single page nothing moves.
			setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
		}
	}

	void sendScrollMessage(long delay) {
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, delay);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 按下时停止自动翻页
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			handler.removeMessages(0);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removing the queued message keeps the handler from turning pages after the view has left
		// the window.
		handler.removeMessages(0);
		super.onDetachedFromWindow();
	}
}
