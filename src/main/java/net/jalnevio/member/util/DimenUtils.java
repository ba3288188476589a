/*
 * Adding 0.5 before truncating rounds the result; for example 7 dp at density 1.5 is 10.5, and
 * adding 0.5 gives 11.
 */
package net.jalnevio.member.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public final class DimenUtils {

	/**
	 * dp 换算为当前屏幕密度下的像素，四舍五入
	 */
	public static int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5F);
	}

}
