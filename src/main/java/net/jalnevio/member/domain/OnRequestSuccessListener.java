package net.jalnevio.member.domain;

public interface OnRequestSuccessListener {
	/**
	 * 
	 * @方法介绍 请求成功时调用
	 * @param s 店铺编号
	 * @param m 用户手机号
	 * @param p 密码
	 * @param c 客户端标识
	 */
	public void onRequestSuccess(String s, String m, String p, String c);

	/**
	 * @方法介绍  请求报错调用
	  */
	public void onRequestFailed();
}
