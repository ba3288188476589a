/*
 * Receives the registration response. A Result that passed BaseCallBack's checks goes to
 * User.processRegisterResult, along with the shop code, mobile and password captured when the
 * request was made. Any rejected or unparsable response calls the listener's onRequestFailed.
 */
package net.jalnevio.member.domain;

import android.content.Context;

class RegisterCallBack extends BaseCallBack<String> {

	final User user;

	private final String shopCode;
	private final String mobile;
	private final String password;

	RegisterCallBack(User user, Context context, String shopCode, String mobile,
					 String password) {
		super(context);
		this.user = user;
		this.shopCode = shopCode;
		this.mobile = mobile;
		this.password = password;
	}
	@Override
	public void onResult(Result result) {
		user.processRegisterResult(result, shopCode, mobile, password,
				user.clientId);
	}

	@Override
	public void onFailResult(Result result) {
		if (user.onRequestSuccessListener != null) {
			user.onRequestSuccessListener.onRequestFailed();
		}
	}

}
