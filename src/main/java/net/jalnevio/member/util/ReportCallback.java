/*
 * Receives the result of a report request started by ReportClient.sendReport and passes it to the
 * ReportListener along with the request's "reportName" parameter. On success it closes the
 * progress dialog and lets ReportClient parse the reply; on failure it reports a null message.
 */
package net.jalnevio.member.util;

import java.util.Map;

import net.tsz.afinal.http.AjaxCallBack;

class ReportCallback extends AjaxCallBack<Object> {
	
	private final ReportListener listener;
		
	private final Map params;
	
	ReportCallback(ReportListener listener, Map params){
		this.listener = listener;
		this.params = params;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		if (listener != null) {
			listener.onStart();
		}
	}

	@Override
	public void onSuccess(Object response) {
		super.onSuccess(response);
		ReportClient.dismissProgress();
		ReportClient.handleReportResponse(response.toString(), params, listener);
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		if (listener != null) {
			listener.onFailure((String) params.get("reportName"), null);
		}
	}
}
