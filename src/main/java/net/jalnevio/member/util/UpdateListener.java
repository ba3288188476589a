package net.jalnevio.member.util;

/**
 * 软件更新监听器
 * 
 */
public interface UpdateListener {

	/**
	 * 检查更新完成
	 * @param cancelled 是否取消下载
	 */
	void onFinished(boolean cancelled);
}
