/*
 * Handles message 0 after each reachability check. It hides progress, then submits the report when
 * status is "true" and params exist. Otherwise it retries after 5 seconds until retryCount reaches
 * 2.
 */
package net.jalnevio.member.base;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import net.jalnevio.member.util.ReportClient;
import net.jalnevio.member.util.ToastUtil;

class QueryFragmentHandler extends Handler {
    final QueryFragment fragment;

    QueryFragmentHandler(QueryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                fragment.hideProgress();
                HashMap<String, String> params = fragment.params;
                if ("true".equals(fragment.status) && params != null) {
                    ReportClient.sendReport(params, new QueryFragmentCallback(this));
                } else {

                    // Trace from retryCount 0: the first failure retries with count 1, the second
                    // retries with count 2, and the third shows the toast, so there are three
                    // checks in all.
                    if (fragment.retryCount == 2) {
                        ToastUtil.showShortToast(fragment.getActivity(), "外网服务器不可用     " + fragment.status);
                    } else {
                        fragment.handler.postDelayed(new DelayedRetryRunnable(fragment), 5000);
                    }
                }
                break;
        }
    }
}
