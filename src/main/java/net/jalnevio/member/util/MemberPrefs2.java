package net.jalnevio.member.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every accessor uses the same private "member_config" preferences file; mode 0 is MODE_PRIVATE.
 */
public final class MemberPrefs2 {

	public static String getString2(Context context, String key) {
		
		SharedPreferences prefs = context.getSharedPreferences("member_config", 0);
		// A missing key returns an empty string rather than null.
		return prefs.getString(key, "");
	}

	public static void putString2(Context context, String key, String defValue) {
		
		SharedPreferences prefs = context.getSharedPreferences("member_config", 0);
		// commit() writes to disk synchronously before returning; its success result is ignored
		// here.
		prefs.edit().putString(key, defValue).commit();
	}
	
	public static boolean clearAll(Context context) {
		SharedPreferences.Editor localEditor = context.getSharedPreferences("member_config", 0).edit();
		localEditor.clear();
		// Returns false if the write to disk did not succeed.
		return localEditor.commit();
	}

	public static boolean getBoolean2(Context context, String key, boolean defValue) {
		SharedPreferences prefs = context.getSharedPreferences("member_config", 0);
		return prefs.getBoolean(key, defValue);
	}
	
	public static void remove2(Context context, String key) {
		SharedPreferences prefs = context.getSharedPreferences("member_config", 0);
		prefs.edit().remove(key).commit();

	}

	public static void putBoolean2(Context context, String key, boolean defValue) {
		
		SharedPreferences prefs = context.getSharedPreferences("member_config", 0);
		prefs.edit().putBoolean(key, defValue).commit();
	}

}
