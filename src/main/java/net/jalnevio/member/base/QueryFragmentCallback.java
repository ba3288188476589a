package net.jalnevio.member.base;

import net.jalnevio.member.util.ReportListener;
import net.jalnevio.member.util.ToastUtil;

/**
 * On success, the connection id is marked pending so a repeat query prompts the user. On failure,
 * it is cleared; both hide progress.
 */
class QueryFragmentCallback implements ReportListener {

    final QueryFragmentHandler handler;

    QueryFragmentCallback(QueryFragmentHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onStart() {
        handler.fragment.showProgress();
    }

    @Override
    public void onSuccess(String connId, String msg) {
        handler.fragment.hideProgress();
        handler.fragment.addPending(connId);
        ToastUtil.showLongToast(handler.fragment.getActivity(), connId + "预约查询成功,请等待查询结果！");
    }

    @Override
    public void onFailure(String connId, String msg) {
        handler.fragment.hideProgress();
        handler.fragment.removePending(connId);
        ToastUtil.showShortToast(handler.fragment.getActivity(), connId + "预约查询失败！");

    }
}
