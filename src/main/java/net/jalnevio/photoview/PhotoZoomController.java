/*
 * Zoom interface implemented by PhotoView. The three scale getters give the zoom steps (1, 1.75
 * and 3 in PhotoView), and setScale moves to an absolute scale about a focal point in view
 * coordinates.
 */
package net.jalnevio.photoview;

import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

/**
 * What DoubleTapZoomListener drives: the zoom scales, the shown image and the tap listeners.
 */
public interface PhotoZoomController {

	float getScale();

	float getMinScale();

	float getMidScale();

	float getMaxScale();

	void setScale(float scale, float focalX, float focalY, boolean animate);

	ImageView getImageView();

	// The image's rectangle in view coordinates, or null without an image.
	RectF getDisplayRect();

	/**
	 * May return null, as PhotoView's implementation does.
	 */
	OnPhotoTapListener getPhotoTapListener();

	OnViewTapListener getViewTapListener();

	interface OnPhotoTapListener {

		// x and y are fractions (0 to 1) of the shown image.
		void onPhotoTap(View view, float x, float y);
	}

	interface OnViewTapListener {

		void onViewTap(View view, float x, float y);
	}
}
