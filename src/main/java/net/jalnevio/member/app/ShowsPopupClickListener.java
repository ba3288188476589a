package net.jalnevio.member.app;

import android.view.View;

class ShowsPopupClickListener implements View.OnClickListener {
    final MyPhotosShowsActivity activity;

    ShowsPopupClickListener(MyPhotosShowsActivity paramMyPhotosShowsActivity)
    {
        this.activity = paramMyPhotosShowsActivity;
    }

    public void onClick(View paramView)
    {
        this.activity.toggleFilter();
        // Gravity 5 is Gravity.RIGHT, so the filter popup opens against the right edge.
        this.activity.filterPopup.showAtLocation(paramView, 5, 0, 0);
    }
}
