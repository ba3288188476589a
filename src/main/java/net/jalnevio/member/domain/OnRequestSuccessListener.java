/*
 * User and its request callbacks report a successful login, registration or password change
 * through this interface, or report a failure.
 */
package net.jalnevio.member.domain;

public interface OnRequestSuccessListener {
	/**
	 * 
	 * @方法介绍 请求成功时调用
	 * @param shopCode 店铺编号
	 * @param mobile 用户手机号
	 * @param password 密码
	 * @param clientId 客户端标识
	 */
	public void onRequestSuccess(String shopCode, String mobile, String password, String clientId);

	/**
	 * @方法介绍  请求报错调用
	  */
	public void onRequestFailed();
}
