/*
 * Sends report requests through ApiClient and turns the reply text into ReportListener callbacks,
 * with ReportCallback linking the two.
 */
package net.jalnevio.member.util;

import android.app.ProgressDialog;

import java.util.Map;

import net.jalnevio.member.api.ApiClient;

/**
 * 生成统计报表的客户端。
 * 
 */
public class ReportClient {

	private static ProgressDialog progressDialog = null;

	public static void dismissProgress() {
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 从服务器拉取指定报表的统计数据。
	 * 
	 * @param params
	 *            调用服务器接口所需的参数。
	 * @param listener
	 *            报表生成监听器。
	 */
	public static void sendReport(Map<String, String> params, ReportListener listener) {
		// An exception from sendCommand is only printed, and the listener receives no callback.
		try {
			ApiClient.sendCommand(params, new ReportCallback(listener, params));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the reply as semicolon-separated key=value fields: the value of field 0 is the status
	 * and the value of field 2 is the message. For "s=true;x=1;m=done", onSuccess receives "done".
	 * A status other than "true" or "false" calls nothing.
	 */
	static void handleReportResponse(Object response, Map<String, String> params, ReportListener listener) {
		String[] fields = response.toString().split(";");
		String[] statusField = null;
		// split always returns at least one element, so this branch always runs and statusField is
		// always set.
		if (fields.length >= 1) {
			statusField = fields[0].split("=");
		}
		String[] messageField = null;
		if (fields.length >= 3) {
			messageField = fields[2].split("=");
		}
		String msg = messageField != null && messageField.length >= 2 ? messageField[1] : null; // 回复中没有内容时为null
		if (statusField.length >= 2) {
			if ("true".equals(statusField[1])) { // 成功
				if (listener != null) {
					listener.onSuccess(params.get("reportName"), msg);
				}
			} else if ("false".equals(statusField[1])) { // 失败
				if (listener != null) {
					listener.onFailure(params.get("reportName"), msg);
				}
			}
		}
	}
}
