/*
 * Touch listener for the full-size photo screen that always returns false, so every touch goes on
 * to the view's normal handling.
 */
package net.jalnevio.member.app;

import android.view.MotionEvent;
import android.view.View;

class PhotoBigTouchListener implements View.OnTouchListener {
    final MyPhotoBigActivity activity;

    PhotoBigTouchListener(MyPhotoBigActivity activity)
    {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        return false;
    }
}
