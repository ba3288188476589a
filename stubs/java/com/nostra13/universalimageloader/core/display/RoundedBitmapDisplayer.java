// Stand-in for Universal Image Loader's RoundedBitmapDisplayer: the picture is shown with rounded
// corners of the given radius (pixels).
package com.nostra13.universalimageloader.core.display;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class RoundedBitmapDisplayer implements com.nostra13.universalimageloader.core.b.a {
	private final int radius;

	public RoundedBitmapDisplayer(int radius) {
		this.radius = radius;
	}

	/** The rounded-corner copy of the bitmap. */
	@Override
	public Bitmap a(Bitmap bitmap) {
		// Returns a rounded copy for the caller to show, where Universal Image Loader's displayers
		// set the picture on the view themselves.
		Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(rounded).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
		return rounded;
	}
}
