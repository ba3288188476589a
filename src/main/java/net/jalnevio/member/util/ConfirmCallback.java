/*
 * Called when the positive button of a DialogHelper.showMessage dialog is pressed.
 */
package net.jalnevio.member.util;

/**
 * 确认对话框回调接口
 * 
 */
public interface ConfirmCallback {

	void onConfirm();
}
