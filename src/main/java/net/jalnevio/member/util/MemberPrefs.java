package net.jalnevio.member.util;

import android.content.Context;

public final class MemberPrefs {

	private static String chkSelStateKey = "chk_sel_state";

	public static String getShopCode(Context context) {
		return MemberPrefs2.getString2(context, "member_shopCode");
	}
	
	public static void setShopCode(Context context, String shopCode) {
		if (shopCode != null && !"".equals(shopCode)) {
			MemberPrefs2.putString2(context, "member_shopCode", shopCode);
		}
	}
	
	public static void setChkSelState(Context context, boolean isSelected){
		MemberPrefs2.putBoolean2(context, chkSelStateKey, isSelected);
	}
	
	public static boolean isChkSelected(Context context){
		return MemberPrefs2.getBoolean2(context, chkSelStateKey, true);
	}

	public static String getClientId(Context context) {
		return MemberPrefs2.getString2(context, "member_clientId");
	}

	public static void setClientId(Context context, String clientId) {
		if (clientId != null && !"".equals(clientId)) {
			MemberPrefs2.putString2(context, "member_clientId", clientId);
		}
	}

	public static String getMobile(Context context) {
		return MemberPrefs2.getString2(context, "member_mobile");
	}

	public static void setMobile(Context context, String mobile) {
		if (mobile != null && !"".equals(mobile)) {
			MemberPrefs2.putString2(context, "member_mobile", mobile);
		}
	}

	public static String getPassword(Context context) {
		return MemberPrefs2.getString2(context, "member_pwd");
	}

	public static void setPassword(Context context, String password) {
		if (password != null && !"".equals(password)) {
			MemberPrefs2.putString2(context, "member_pwd", password);
		}
	}

}
