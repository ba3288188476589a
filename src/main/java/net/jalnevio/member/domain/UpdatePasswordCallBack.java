/*
 * Receives the change-password response. Success requires the Result content to be exactly the
 * string checked in onResult. The listener then gets the shop code and mobile read from
 * MemberPrefs, together with the new password. Other content, or a failed request, calls
 * onRequestFailed.
 */
package net.jalnevio.member.domain;

import android.content.Context;

import net.jalnevio.member.util.MemberPrefs;

class UpdatePasswordCallBack extends BaseCallBack<String> {
	final User user;

	private final String newPassword;

	UpdatePasswordCallBack(User user, Context context, String newPassword) {
		super(context);
		this.user = user;
		this.newPassword = newPassword;
	}

	@Override
	public void onResult(Result result) {
		if ("修改成功".equals(result.getContent())) {
			if (user.onRequestSuccessListener != null) {
				user.onRequestSuccessListener.onRequestSuccess(
						MemberPrefs.getShopCode(user.activity), MemberPrefs.getMobile(user.activity),
						newPassword, user.clientId);
			}
		} else if (user.onRequestSuccessListener != null) {
			user.onRequestSuccessListener.onRequestFailed();
		}
	}

	@Override
	public void onFailResult(Result result) {

	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		// super shows the toast and hides the dialog before the listener is told.
		super.onFailure(t, errorNo, strMsg);
		if (user.onRequestSuccessListener != null) {
			user.onRequestSuccessListener.onRequestFailed();
		}
	}

}
