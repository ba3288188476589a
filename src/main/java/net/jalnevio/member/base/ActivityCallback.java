package net.jalnevio.member.base;

import net.jalnevio.member.util.ReportListener;
import net.jalnevio.member.util.ToastUtil;

/**
 * On success, the report name is marked pending so a repeat query is detected. On failure, it is
 * cleared.
 */
class ActivityCallback implements ReportListener {

    final ActivityHandler handler;

    ActivityCallback(ActivityHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onStart() {
        handler.activity.onRetry();

    }

    @Override
    public void onSuccess(String reportName, String msg) {
        handler.activity.hideProgress();
        handler.activity.addPending(reportName);
        ToastUtil.showLongToast(handler.activity, reportName + "预约查询成功,请等待查询结果！");
    }

    @Override
    public void onFailure(String reportName, String msg) {
        handler.activity.hideProgress();
        handler.activity.removePending(reportName);
        ToastUtil.showShortToast(handler.activity, reportName + "预约查询失败！");

    }
}
