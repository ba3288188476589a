/*
 * A RadioGroup that lays out visible children left to right and wraps to a new row when the
 * running width would pass the group's width. onMeasure and onLayout use the same wrap rule. Each
 * row's top is the row number times the current child's height, so rows line up only when children
 * share one height. Gone children take no space.
 */
package net.jalnevio.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

public class FlowRadioGroup extends RadioGroup {

	public FlowRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();
		int maxWidth = r - l;
		int widthSum = 0;
		View child;
		int left = 0, right = 0, top = 0, bottom = 0;
		int row = 0;
		for (int i = 0; i < childCount; i++) {
			child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int childWidth = child.getMeasuredWidth();
				int childHeight = child.getMeasuredHeight();
				widthSum += childWidth;
				top = row * childHeight;
				bottom = top + childHeight;
				// For example, with width 300 and children 120 wide, the third child makes 360, so
				// it starts row 1 at left 0 and the running sum restarts at 120.
				if (widthSum > maxWidth) {
					left = 0;
					row++;
					top = row * childHeight;
					bottom = top + childHeight;
					widthSum = childWidth;
					right = left + childWidth;
				} else {
					right = left + childWidth;
				}
				child.layout(left, top, right, bottom);
				left = right;
			}
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int childCount = getChildCount();
		int widthSum = 0;
		int row = 0;
		int height = 0;
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				// Children are measured at their natural size, ignoring the group's constraints.
				child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
				int childWidth = child.getMeasuredWidth();
				int childHeight = child.getMeasuredHeight();
				widthSum += childWidth;
				height = row * childHeight + childHeight;
				if (widthSum > width) {
					widthSum = childWidth;
					row++;
					height = row * childHeight + childHeight;
				}

			}
		}

		// Height comes from the last visible child's row, and is 0 when there are no visible
		// children.
		setMeasuredDimension(width, height);
	}
}
