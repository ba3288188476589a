/*
 * dispatchTouchEvent and the refresh methods drive refreshState. A move at the list top sets 2 or
 * 3 and stretches the header's top padding by half the pull; a release in 3 moves to 4 and calls
 * ReloadCallback.onRetry; any other release or cancel returns to 1. In state 4 touches pass
 * straight to the list, so the owner must call onRefreshComplete before the next pull.
 */
package net.jalnevio.member.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a refresh header. Pulling the list down from its top past four header paddings
 * and letting go, or clicking the header, refreshes through the ReloadCallback;
 * onRefreshComplete() ends it.
 */
public class PullToRefreshListView extends ListView {

	// 1 空闲，2 下拉中，3 松开即刷新，4 正在刷新
	int refreshState;
	private ReloadCallback reloadCallback;
	private TextView headerView;
	private int headerPadding;
	private float downY;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 15 dp truncated to whole pixels; at density 2 this is 30 px, so a refresh needs more
		// than 120 px of pull.
		headerPadding = (int) (15 * getResources().getDisplayMetrics().density);
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		headerView.setOnClickListener(new RefreshClickListener(this));
		addHeaderView(headerView);
		// Starts in state 1 with the idle header.
		onRefreshComplete();
	}

	public void setOnRefreshListener(ReloadCallback reloadCallback) {
		this.reloadCallback = reloadCallback;
	}

	void prepareForRefresh() {
		refreshState = 4;
		headerView.setPadding(0, headerPadding, 0, headerPadding);
		headerView.setText("正在加载...");
	}

	void onRefresh() {
		if (reloadCallback != null) {
			reloadCallback.onRetry();
		}
	}

	/**
	 * 刷新结束，表头复原
	 */
	public void onRefreshComplete() {
		refreshState = 1;
		headerView.setPadding(0, headerPadding, 0, headerPadding);
		headerView.setText("下拉刷新");
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (refreshState != 4) {
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				float pull = ev.getY() - downY;
				if (getFirstVisiblePosition() != 0) {
					// 未到顶部时从当前位置起算下拉距离
					downY = ev.getY();
				} else if (pull > 0) {
					// Example at density 2: a 100 px pull stays in state 2 with top padding 30 +
					// 50 = 80; a 130 px pull passes 120, giving state 3 and padding 30 + 65 = 95.
					refreshState = pull > 4 * headerPadding ? 3 : 2;
					headerView.setPadding(0, headerPadding + (int) pull / 2, 0, headerPadding);
					headerView.setText(refreshState == 3 ? "松开刷新" : "下拉刷新");
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// A cancel never starts a refresh, even from state 3; it only resets the header.
				if (refreshState == 3 && ev.getActionMasked() == MotionEvent.ACTION_UP) {
					prepareForRefresh();
					onRefresh();
				} else if (refreshState != 1) {
					onRefreshComplete();
				}
				break;
			default:
				break;
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
