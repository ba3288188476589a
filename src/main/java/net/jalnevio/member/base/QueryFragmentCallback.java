package net.jalnevio.member.base;

import net.jalnevio.member.util.ReportListener;
import net.jalnevio.member.util.ToastUtil;

/**
 * On success, the report name is marked pending so a repeat query prompts the user. On failure,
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
    public void onSuccess(String reportName, String msg) {
        handler.fragment.hideProgress();
        handler.fragment.addPending(reportName);
        ToastUtil.showLongToast(handler.fragment.getActivity(), reportName + "预约查询成功,请等待查询结果！");
    }

    @Override
    public void onFailure(String reportName, String msg) {
        handler.fragment.hideProgress();
        handler.fragment.removePending(reportName);
        ToastUtil.showShortToast(handler.fragment.getActivity(), reportName + "预约查询失败！");

    }
}
