/*
 * Main-thread handler for a LoadingActivity. On message 0 it hides progress. If the activity's
 * status is "true" and the message bundle holds a "params" map, it submits the report with an
 * ActivityCallback that reports back to the same activity. Otherwise it shows a toast only when
 * the bundle's numConnected is 2.
 */
package net.jalnevio.member.base;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import net.jalnevio.member.util.ReportClient;
import net.jalnevio.member.util.ToastUtil;

class ActivityHandler extends Handler {
    final LoadingActivity activity;

    ActivityHandler(LoadingActivity act) {
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {

        HashMap<String, String> params = (HashMap<String, String>) msg.getData().getSerializable("params");
        int numConnected = msg.getData().getInt("numConnected");
        switch (msg.what) {
            case 0:
                activity.hideProgress();
                if ("true".equals(activity.status) && params != null) {
                    ReportClient.sendReport(params, new ActivityCallback(this));
                } else if (numConnected == 2) {
                    ToastUtil.showShortToast(activity, "外网服务器不可用   " + activity.status);
                }
                break;
        }

    }
}
