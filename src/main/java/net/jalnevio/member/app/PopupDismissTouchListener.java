/*
 * Touch listener that closes the activity's filter popup when it is showing and drops the
 * reference. It returns false, so the touch still reaches the view.
 */
package net.jalnevio.member.app;

import android.view.MotionEvent;
import android.view.View;

class PopupDismissTouchListener implements View.OnTouchListener {
    final MyPhotosShowsActivity activity;

    PopupDismissTouchListener(MyPhotosShowsActivity activity)
    {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        if ((this.activity.filterPopup != null) && (this.activity.filterPopup.isShowing()))
        {
            this.activity.filterPopup.dismiss();
            // Clearing the field makes the null check above skip later touches until a popup is
            // set again.
            this.activity.filterPopup = null;
        }
        return false;
    }
}
