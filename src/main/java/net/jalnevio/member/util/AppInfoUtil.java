/*
 * Static helpers over Build and PackageManager. Both version getters look up this app's own
 * package through getPackageInfo, which turns NameNotFoundException into null, and they then fall
 * back to 0 or an empty string.
 */
package net.jalnevio.member.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 应用及系统版本信息
 */
public final class AppInfoUtil {

	/**
	 * 手机系统版本，如 "4.4.2"
	 */
	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 本应用的版本号；取不到时为 0
	 */
	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info != null ? info.versionCode : 0;
	}

	/**
	 * 本应用的版本名称；取不到时为空串
	 */
	public static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info != null ? info.versionName : "";
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			// Flags 0 asks for no extra sections; versionCode and versionName are part of every
			// PackageInfo.
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

}
