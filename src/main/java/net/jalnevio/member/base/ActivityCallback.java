package net.jalnevio.member.base;

import net.jalnevio.member.util.ReportListener;
import net.jalnevio.member.util.ToastUtil;

/**
 * On success, the connection id is marked pending so a repeat query is detected. On failure, it is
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
    public void onSuccess(String connId, String msg) {
        handler.activity.hideProgress();
        handler.activity.addPending(connId);
        ToastUtil.showLongToast(handler.activity, connId + "预约查询成功,请等待查询结果！");
    }

    @Override
    public void onFailure(String connId, String msg) {
        handler.activity.hideProgress();
        handler.activity.removePending(connId);
        ToastUtil.showShortToast(handler.activity, connId + "预约查询失败！");

    }
}
