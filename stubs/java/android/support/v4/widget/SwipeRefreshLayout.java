// Stand-in for support-v4's SwipeRefreshLayout: around one child; pulling down past a threshold
// while the child is at its top starts a refresh. A strip at the top shows the pull and, in the
// given colours, the refresh.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {

	public interface OnRefreshListener {

		void onRefresh();
	}

	private OnRefreshListener listener;
	private boolean refreshing;
	private int[] colors = { Color.GRAY };
	private final Paint paint = new Paint();
	private final int touchSlop;
	private final float density;
	private float downY;
	private float pull;
	private boolean pulling;

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		density = getResources().getDisplayMetrics().density;
	}

	// setColorSchemeResources
	public void a(int... colorResIds) {
		colors = new int[colorResIds.length];
		for (int i = 0; i < colorResIds.length; i++) {
			colors[i] = getResources().getColor(colorResIds[i], null);
		}
		invalidate();
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
		invalidate();
	}

	private boolean canPull(MotionEvent ev) {
		return !refreshing && ev.getY() - downY > touchSlop && !getChildAt(0).canScrollVertically(-1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			pulling = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(ev)) {
			pulling = true;
		}
		return pulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			pulling = pulling || canPull(ev);
			if (pulling) {
				pull = Math.max(0, ev.getY() - downY);
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (pulling && pull > 64 * density) {
				setRefreshing(true);
				if (listener != null) {
					listener.onRefresh();
				}
			}
			// fall through
		case MotionEvent.ACTION_CANCEL:
			pulling = false;
			pull = 0;
			invalidate();
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		float height = 4 * density;
		int width = getWidth();
		if (refreshing) {
			for (int i = 0; i < colors.length; i++) {
				paint.setColor(colors[i]);
				canvas.drawRect(width * i / colors.length, 0, width * (i + 1) / colors.length, height, paint);
			}
		} else if (pull > 0) {
			paint.setColor(colors[0]);
			canvas.drawRect(0, 0, width * Math.min(1, pull / (64 * density)), height, paint);
		}
	}
}
