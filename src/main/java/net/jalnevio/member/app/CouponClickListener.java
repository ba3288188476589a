/*
 * Click handler for the coupon screen that only asks CouponLvItemActivity to take a screenshot.
 */
package net.jalnevio.member.app;

import android.view.View;

class CouponClickListener implements View.OnClickListener {
    final CouponLvItemActivity activity;
    CouponClickListener(CouponLvItemActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.takeScreenshot();
    }
}
