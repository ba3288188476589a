/*
 * Click listener set on each page of the full-size photo pager; a tap calls startAutoScroll on the
 * activity's view pager.
 */
package net.jalnevio.member.app;

import android.view.View;

class PhotoBigClickListener implements View.OnClickListener {
    private int position;
    final MyPhotoBigActivity activity;

    public PhotoBigClickListener(MyPhotoBigActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    public void onClick(View view)
    {
        this.activity.viewPager.startAutoScroll();
    }
}
