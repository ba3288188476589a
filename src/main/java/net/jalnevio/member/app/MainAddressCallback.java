/*
 * Success callback for a request whose content is a JSON object. Only its "address" string is
 * kept, written to MemberPrefs under "address". A failed request leaves the stored address as it
 * was.
 */
package net.jalnevio.member.app;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.Result;
import net.jalnevio.member.util.MemberPrefs;

/**
 * Caches the shop's address, which MyPhotoBigActivity puts into its share text.
 */
class MainAddressCallback extends BaseCallBack<String> {
	final MainActivity activity;

	MainAddressCallback(MainActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResult(Result result) {
		MemberPrefs.putString(activity, "address",
				JSON.parseObject(result.getContent()).getString("address"));
	}

	@Override
	public void onFailResult(Result result) {

	}
}
