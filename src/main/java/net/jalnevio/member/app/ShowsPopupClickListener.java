/*
 * Click handler that has the photo-shows activity toggle its filter and then shows the activity's
 * filter popup at the right edge of the clicked view's window.
 */
package net.jalnevio.member.app;

import android.view.Gravity;
import android.view.View;

class ShowsPopupClickListener implements View.OnClickListener {
    final MyPhotosShowsActivity activity;

    ShowsPopupClickListener(MyPhotosShowsActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // toggleFilter must leave filterPopup non-null, since the popup is shown right after this
        // call.
        this.activity.toggleFilter();
        // The filter popup opens against the right edge.
        this.activity.filterPopup.showAtLocation(view, Gravity.RIGHT, 0, 0);
    }
}
