/*
 * Updates IntegralQueryActivity's integral view from messages. A message with what 0 puts the
 * waiting text in the view, and any other what is ignored.
 */
package net.jalnevio.member.app;

import android.os.Handler;
import android.os.Message;

class IntegralHandler extends Handler {
    final IntegralQueryActivity activity;
    IntegralHandler(IntegralQueryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            activity.integralView.setText("正在进行积分预约查询，请耐心等待。。");           
            break;
        default:
            break;
        }
    }
}
