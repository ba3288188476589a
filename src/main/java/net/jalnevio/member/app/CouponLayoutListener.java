/*
 * Waits for the first layout pass of the coupon screen's barcode view and unregisters itself so it
 * runs once. It then shows the ticket number and generates its barcode.
 */
package net.jalnevio.member.app;

import android.view.ViewTreeObserver;

class CouponLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CouponLvItemActivity activity;
    CouponLayoutListener(CouponLvItemActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onGlobalLayout() {
        // 仅调用一次ViewTreeObserver的方法
        activity.barcodeView.getViewTreeObserver().removeGlobalOnLayoutListener(
                this);
        // 这个地方处理获取到宽度和高度后的逻辑

        if (activity.coupon.getCouponTicket() != null) {
            // With a null ticket, neither the text nor the barcode is set.
            activity.ticketView.setText("单号：" + activity.coupon.getCouponTicket());
            // 生成条形码
            activity.generateBarcode(activity.coupon.getCouponTicket());
        }
    }
}
