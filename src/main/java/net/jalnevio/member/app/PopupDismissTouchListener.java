package net.jalnevio.member.app;

import android.view.MotionEvent;
import android.view.View;

class PopupDismissTouchListener implements View.OnTouchListener {
    final MyPhotosShowsActivity activity;

    PopupDismissTouchListener(MyPhotosShowsActivity paramMyPhotosShowsActivity)
    {
        this.activity = paramMyPhotosShowsActivity;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        if ((this.activity.filterPopup != null) && (this.activity.filterPopup.isShowing()))
        {
            this.activity.filterPopup.dismiss();
            // Nulling the field makes later checks treat the popup as gone.
            this.activity.filterPopup = null;
        }
        // Returns false so the touch still reaches the view underneath.
        return false;
    }
}
