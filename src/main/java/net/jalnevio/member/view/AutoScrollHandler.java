/*
 * Drives auto-scrolling: a message with what 0 scrolls the pager once, then schedules the next one
 * after pager.interval, so each message queues its successor.
 */
package net.jalnevio.member.view;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
	final AutoScrollViewPager pager;

	AutoScrollHandler(AutoScrollViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			pager.scrollOnce();
			pager.sendScrollMessage(pager.interval);
			break;
		default:
			break;
		}
	}
}
