/*
 * The drawn matrix is baseMatrix, which fits the drawable centred in the view, followed by
 * zoomMatrix, which holds the zoom and the centring shifts. resetZoom rebuilds the base and clears
 * the zoom whenever the image or view size changes. Both resetZoom and setScale end in
 * applyMatrix. All touches go to a GestureDetector whose only active part is the double-tap
 * listener.
 */
package net.jalnevio.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView that fits its image centred and zooms it by a matrix. A double tap steps the zoom
 * through DoubleTapZoomListener; a single tap is the view's click.
 */
public class PhotoView extends ImageView implements PhotoZoomController,
		PhotoZoomController.OnViewTapListener {

	// 适配视图的矩阵
	private final Matrix baseMatrix = new Matrix();
	// 缩放矩阵
	private final Matrix zoomMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final GestureDetector gestureDetector;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// super is called because this class's setScaleType ignores every value, and
		// setImageMatrix only takes effect with MATRIX.
		super.setScaleType(ScaleType.MATRIX);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
		gestureDetector.setOnDoubleTapListener(new DoubleTapZoomListener(this));
	}

	/**
	 * Ignored: the image is always fitted centred and zoomed by the matrix.
	 */
	@Override
	public void setScaleType(ScaleType scaleType) {
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		resetZoom();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		resetZoom();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		resetZoom();
	}

	private void resetZoom() {
		Drawable drawable = getDrawable();
		// Without a drawable the old baseMatrix stays and only the zoom is cleared.
		if (drawable != null) {
			baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
					new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		}
		zoomMatrix.reset();
		applyMatrix();
	}

	private Matrix getDrawMatrix() {
		drawMatrix.set(baseMatrix);
		// postConcat applies the zoom after the fit, so zoom focal points and shifts are in view
		// coordinates.
		drawMatrix.postConcat(zoomMatrix);
		return drawMatrix;
	}

	// Keeps the image centred while it is smaller than the view and without empty edges otherwise.
	private void applyMatrix() {
		RectF rect = getDisplayRect();
		if (rect != null) {
			zoomMatrix.postTranslate(offset(rect.left, rect.right, getWidth()),
					offset(rect.top, rect.bottom, getHeight()));
		}
		setImageMatrix(getDrawMatrix());
	}

	/**
	 * Example with a view 100 wide: an image at 10..50 fits and moves by (100 - 50 - 10) / 2 = 20
	 * to 30..70. One at 10..210 moves by -10 to close the left gap. One at -150..50 moves by 50 to
	 * close the right gap.
	 */
	private static float offset(float start, float end, int size) {
		if (end - start <= size) {
			return (size - end - start) / 2;
		} else if (start > 0) {
			return -start;
		} else if (end < size) {
			return size - end;
		}
		return 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		// Returning true keeps the rest of each gesture coming, which the detector needs to
		// recognise double taps.
		return true;
	}

	@Override
	public float getScale() {
		float[] values = new float[9];
		zoomMatrix.getValues(values);
		// zoomMatrix only ever gets uniform scales and translations, so MSCALE_X is the whole
		// zoom, with 1 meaning fitted.
		return values[Matrix.MSCALE_X];
	}

	@Override
	public float getMinScale() {
		return 1.0f;
	}

	@Override
	public float getMidScale() {
		return 1.75f;
	}

	@Override
	public float getMaxScale() {
		return 3.0f;
	}

	/**
	 * Zooms at once around the focal point; animate is not used.
	 */
	@Override
	public void setScale(float scale, float focalX, float focalY, boolean animate) {
		// Example: at zoom 1.75, asking for 3 posts a factor of 3 / 1.75 ≈ 1.714 about the focal
		// point, which lands exactly on 3.
		float factor = scale / getScale();
		zoomMatrix.postScale(factor, factor, focalX, focalY);
		applyMatrix();
	}

	@Override
	public ImageView getImageView() {
		return this;
	}

	@Override
	public RectF getDisplayRect() {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return null;
		}
		RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		getDrawMatrix().mapRect(rect);
		return rect;
	}

	@Override
	public OnPhotoTapListener getPhotoTapListener() {
		// No photo-tap listener is offered; taps come through the view-tap listener below.
		return null;
	}

	@Override
	public OnViewTapListener getViewTapListener() {
		return this;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		// A single tap becomes an ordinary click, so a listener set with setOnClickListener
		// receives it.
		performClick();
	}
}
