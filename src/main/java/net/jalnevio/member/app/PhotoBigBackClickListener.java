/*
 * Click listener on the full-size photo screen whose click calls the activity's shareCurrentPhoto.
 */
package net.jalnevio.member.app;

import android.view.View;

class PhotoBigBackClickListener implements View.OnClickListener {
    final MyPhotoBigActivity activity;

    PhotoBigBackClickListener(MyPhotoBigActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        this.activity.shareCurrentPhoto();
    }
}
