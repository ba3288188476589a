/*
 * Success callback for a request whose content is a JSON object. Its "shopName" and "mobile"
 * strings are copied into MemberPrefs under the same key names. A failed request leaves both as
 * they were.
 */
package net.jalnevio.member.app;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.Result;
import net.jalnevio.member.util.MemberPrefs;

/**
 * Caches the shop's name and phone, which MyPhotoBigActivity puts into its share text.
 */
class MainShopInfoCallback extends BaseCallBack<String> {
	final MainActivity activity;

	MainShopInfoCallback(MainActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResult(Result result) {
		// Parsed once, so both stored values come from the same response object.
		JSONObject shop = JSON.parseObject(result.getContent());
		MemberPrefs.putString(activity, "shopName", shop.getString("shopName"));
		MemberPrefs.putString(activity, "mobile", shop.getString("mobile"));
	}

	@Override
	public void onFailResult(Result result) {

	}
}
