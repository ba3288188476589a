/*
 * Stores the member's shop code, client id, mobile, password and a checkbox state as
 * SharedPreferences entries, opening the preferences on every call. Setters ignore null or empty
 * values, so a stored value can only be cleared through remove or clearAll.
 */
package net.jalnevio.member.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every accessor uses the same private "member_config" preferences file.
 */
public final class MemberPrefs {

	private static String chkSelStateKey = "chk_sel_state";

	public static String getShopCode(Context context) {
		return getString(context, "member_shopCode");
	}
	
	public static void setShopCode(Context context, String shopCode) {
		// The setters share this guard: null or "" leaves the stored value unchanged.
		if (shopCode != null && !"".equals(shopCode)) {
			putString(context, "member_shopCode", shopCode);
		}
	}
	
	public static void setChkSelState(Context context, boolean isSelected){
		putBoolean(context, chkSelStateKey, isSelected);
	}
	
	public static boolean isChkSelected(Context context){
		// Defaults to true, so the checkbox reads as selected until setChkSelState(false) has been
		// stored.
		return getBoolean(context, chkSelStateKey, true);
	}

	public static String getClientId(Context context) {
		return getString(context, "member_clientId");
	}

	public static void setClientId(Context context, String clientId) {
		if (clientId != null && !"".equals(clientId)) {
			putString(context, "member_clientId", clientId);
		}
	}

	public static String getMobile(Context context) {
		return getString(context, "member_mobile");
	}

	public static void setMobile(Context context, String mobile) {
		if (mobile != null && !"".equals(mobile)) {
			putString(context, "member_mobile", mobile);
		}
	}

	/**
	 * Returns "" rather than null when no password has been stored, so callers should test for
	 * emptiness.
	 */
	public static String getPassword(Context context) {
		return getString(context, "member_pwd");
	}

	public static void setPassword(Context context, String password) {
		if (password != null && !"".equals(password)) {
			putString(context, "member_pwd", password);
		}
	}

	public static String getString(Context context, String key) {
		
		SharedPreferences prefs = context.getSharedPreferences("member_config", Context.MODE_PRIVATE);
		// A missing key returns an empty string rather than null.
		return prefs.getString(key, "");
	}

	public static void putString(Context context, String key, String value) {
		
		SharedPreferences prefs = context.getSharedPreferences("member_config", Context.MODE_PRIVATE);
		// commit() writes to disk synchronously before returning; its success result is ignored
		// here.
		prefs.edit().putString(key, value).commit();
	}
	
	/**
	 * Erases every key in the file, including the checkbox state, which then reads as true again.
	 */
	public static boolean clearAll(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences("member_config", Context.MODE_PRIVATE).edit();
		editor.clear();
		// Returns false if the write to disk did not succeed.
		return editor.commit();
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		SharedPreferences prefs = context.getSharedPreferences("member_config", Context.MODE_PRIVATE);
		return prefs.getBoolean(key, defValue);
	}
	
	/**
	 * Removing the key is the only way to clear a single value, because the setters skip empty
	 * input.
	 */
	public static void remove(Context context, String key) {
		SharedPreferences prefs = context.getSharedPreferences("member_config", Context.MODE_PRIVATE);
		prefs.edit().remove(key).commit();

	}

	/**
	 * A key must keep one type: reading a boolean-valued key through getString throws
	 * ClassCastException.
	 */
	public static void putBoolean(Context context, String key, boolean value) {
		
		SharedPreferences prefs = context.getSharedPreferences("member_config", Context.MODE_PRIVATE);
		prefs.edit().putBoolean(key, value).commit();
	}

}
