/*
 * Callbacks for a report request; errorMsg may be null.
 */
package net.jalnevio.member.util;

/**
 * 报表生成监听器
 * 
 */
public interface ReportListener {

	void onStart();

	void onSuccess(String reportName, String data);

	void onFailure(String reportName, String errorMsg);
}
