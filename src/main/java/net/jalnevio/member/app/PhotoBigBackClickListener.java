package net.jalnevio.member.app;

import android.view.View;

class PhotoBigBackClickListener implements View.OnClickListener {
    final MyPhotoBigActivity activity;

    PhotoBigBackClickListener(MyPhotoBigActivity paramMyPhotoBigActivity)
    {
        this.activity = paramMyPhotoBigActivity;
    }

    /**
     * A click only calls shareCurrentPhoto on the activity.
     */
    public void onClick(View paramView)
    {
        this.activity.shareCurrentPhoto();
    }
}
