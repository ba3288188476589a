/*
 * Success callback for a request whose string content IntroduceDetailsActivity displays: the
 * content is stored in MemberPrefs under "merchantInfo", then passed to showMerchantInfo. Failures
 * are ignored, so the screen keeps what it showed before.
 */
package net.jalnevio.member.app;

import android.content.Context;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.Result;
import net.jalnevio.member.util.MemberPrefs;

class IntroduceDetailsCallback extends BaseCallBack<String> {
	final IntroduceDetailsActivity activity;

	IntroduceDetailsCallback(IntroduceDetailsActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResult(Result result) {
		// Cached first, so the next visit shows it before the request returns.
		MemberPrefs.putString(activity, "merchantInfo", result.getContent());
		activity.showMerchantInfo(result.getContent());
	}

	@Override
	public void onFailResult(Result result) {

	}
}
