/*
 * Handles taps for a PhotoZoomController. A double tap steps the scale from below mid to mid, from
 * mid to max, and from max back to min, zooming about the tap point. A single tap inside the
 * displayed image goes to the photo tap listener as fractions of the image rect. Any other single
 * tap goes to the view tap listener. With no controller, neither method acts.
 */
package net.jalnevio.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class DoubleTapZoomListener implements GestureDetector.OnDoubleTapListener {

	private PhotoZoomController controller;

	public DoubleTapZoomListener(PhotoZoomController controller) {
		setController(controller);
	}

	public void setController(PhotoZoomController controller) {
		this.controller = controller;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		if (null == controller)
			return false;

		// An ArrayIndexOutOfBoundsException from the scale change is swallowed, and the double tap
		// still counts as handled.
		try {
			float scale = controller.getScale();
			float x = e.getX();
			float y = e.getY();
			// For example, with mid 1.75 and max 3: scale 1 goes to 1.75, scale 2 goes to 3, and
			// scale 3 goes back to min.
			if (scale < controller.getMidScale()) {
				controller.setScale(controller.getMidScale(), x, y, true);
			} else if (scale >= controller.getMidScale() && scale < controller.getMaxScale()) {
				controller.setScale(controller.getMaxScale(), x, y, true);
			} else {
				controller.setScale(controller.getMinScale(), x, y, true);
			}
		} catch (ArrayIndexOutOfBoundsException e1) {
		}

		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		if (controller != null) {
			ImageView imageView = controller.getImageView();
			if (null != controller.getPhotoTapListener()) {
				RectF displayRect = controller.getDisplayRect();
				if (null != displayRect) {
					float x = e.getX(), y = e.getY();
					// Check to see if the user tapped on the photo
					if (displayRect.contains(x, y)) {
						// For example, a rect with left 100 and width 200 and a tap at x 150 give
						// xResult 0.25.
						float xResult = (x - displayRect.left) / displayRect.width();
						float yResult = (y - displayRect.top) / displayRect.height();
						controller.getPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
						return true;
					}
				}
			}

			// Taps outside the photo, or with no photo tap controller, reach the view tap controller
			// in raw view coordinates.
			if (null != controller.getViewTapListener()) {
				controller.getViewTapListener().onViewTap(imageView, e.getX(), e.getY());
			}
		}
		// The view tap path, and a tap that nothing handles, both report the event as not
		// consumed.
		return false;
	}
}
