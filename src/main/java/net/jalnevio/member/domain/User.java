/*
 * Holds the member's login, registration and password-change operations and routes their results
 * to one OnRequestSuccessListener. Each public operation first validates its input; it shows a
 * toast for the first problem found and stops. Otherwise it calls an ApiClient method with a
 * matching callback that holds a reference back to this object. Those callbacks call
 * processLoginResult, processRegisterResult or localVerification, which in turn call the listener.
 * The listener must be set through setOnRequestSuccessListener before a request finishes;
 * otherwise the result reaches no one.
 */
package net.jalnevio.member.domain;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.Serializable;

import net.jalnevio.member.api.ApiClient;
import net.jalnevio.member.util.MemberPrefs;
import net.jalnevio.member.util.ToastUtil;

public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mobile;
	private String passWord;
	private String appId;
	private String appKey;
	private String masterSecret;
	private String shopCode;
	/**
	 * These fields are package-private so the callbacks can read clientId, activity and the
	 * listener directly.
	 */
	String clientId;
	private String newPassword;
	private String passWordAgain;
	Activity activity;
	private static final int RESULT_OK = 1;

	OnRequestSuccessListener onRequestSuccessListener;//回调接口

	/**
	 * Reads the push keys from the application's manifest meta-data, so they must be declared
	 * there. clientId comes from MemberPrefs.
	 */
	public User(Activity activity) throws PackageManager.NameNotFoundException {
		PackageManager packageManager = activity.getPackageManager();
		ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
				activity.getPackageName(),
				PackageManager.GET_META_DATA);
		appKey = applicationInfo.metaData.getString("PUSH_APPKEY");
		appId = applicationInfo.metaData.getString("PUSH_APPID");
		masterSecret = applicationInfo.metaData.getString("MASTER_SECRET");
		clientId = MemberPrefs.getClientId(activity);
		this.activity = activity;
	}

	/**
	 * Runs when the login request fails. With no saved mobile or password, it shows a timeout
	 * toast. With a match, it reports success using this object's shopCode field, which only
	 * setShopCode assigns. Otherwise it shows a wrong-credentials toast. mobile and passWord must
	 * be non-null, which login guarantees.
	 */
	final void localVerification(String mobile, String passWord, String clientId) { // 本地校验
		String savedMobile = MemberPrefs.getMobile(activity);
		String savedPassword = MemberPrefs.getPassword(activity);

		if (TextUtils.isEmpty(savedMobile) || TextUtils.isEmpty(savedPassword)) {
			ToastUtil.showShortToast(activity, "连接超时，请检查网络或稍后重试！");
		} else {
			if (mobile.equals(savedMobile) && passWord.equals(savedPassword)) {
				if (onRequestSuccessListener != null) {
					onRequestSuccessListener.onRequestSuccess(shopCode, savedMobile, passWord,
							clientId);
				}
			} else {
				ToastUtil.showShortToast(activity, "用户名或密码错误");
			}
		}
	}

	final void processLoginResult(String shopCode, String mobile,
								  String passWord, String clientId, Result result) {
		// Repeats the same resultCode 1 and version 1 test that BaseCallBack applies before
		// calling onResult.
		if (result.getResultCode() == RESULT_OK && result.getVersion() == 1) {
			if (onRequestSuccessListener != null) {
				onRequestSuccessListener.onRequestSuccess(shopCode, mobile, passWord,
						clientId);
			}
		}
	}

	final void processRegisterResult(Result result, String shopCode,
			String mobile, String passWord, String clientId) {
		if (result.getResultCode() == RESULT_OK && result.getVersion() == 1) {
			if (onRequestSuccessListener != null) {
				onRequestSuccessListener.onRequestSuccess(shopCode, mobile,
						passWord, clientId);
			}
		}
	}

	public String getMobile() {
		return mobile;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public String getPassWord() {
		return passWord;
	}

	public String getPassWordAgain() {
		return passWordAgain;
	}

	public String getShopCode() {
		return shopCode;
	}

	/**
	 * An empty mobile is reported before an empty password. The request is sent only when both are
	 * present.
	 */
	public void login(String mobile, String passWord) {
		if (mobile == null || "".equals(mobile)) {
			ToastUtil.showShortToast(activity, "手机号码不能为空");
		} else if (passWord == null || "".equals(passWord)) {
			ToastUtil.showShortToast(activity, "密码不能为空");
		} else {
			ApiClient.loginMember(clientId, mobile, passWord,
					new LoginCallBack(this, activity, mobile, passWord));
		}
	}

	/**
	 * Returns true only when the saved mobile, password and shop code are all non-empty. No
	 * request is made.
	 */
	public static boolean localLogin(Context context) {
		boolean result = false;
		String savedMobile = MemberPrefs.getMobile(context);
		String savedPassword = MemberPrefs.getPassword(context);
		String savedShopCode = MemberPrefs.getShopCode(context);
		if (!TextUtils.isEmpty(savedMobile) && !TextUtils.isEmpty(savedPassword)
				&& !TextUtils.isEmpty(savedShopCode)) {
			result = true;
		}
		return result;
	}

	/**
	 * The checks run in this order and stop at the first failure: mobile empty, mobile not 11
	 * characters, verification code empty, shop code empty, shop code not 12 characters, password
	 * empty. For example, a 10-character mobile gets the invalid-number toast even if every other
	 * field is empty.
	 */
	public void register(String mobile, String passWord, String shopCode,String verifyNo) {
		// 业务校验
		if (mobile == null || "".equals(mobile)) {
			ToastUtil.showShortToast(activity, "手机号码不能为空");
		} else if (mobile.length() != 11) {
			ToastUtil.showShortToast(activity, "手机号不合法");
		}else if(TextUtils.isEmpty(verifyNo)){
			ToastUtil.showShortToast(activity, "验证码不能为空");
		}else if (shopCode == null || "".equals(shopCode)) {
			ToastUtil.showShortToast(activity, "店编号不能为空");
		} else if (shopCode.length() != 12) {
			ToastUtil.showShortToast(activity, "请输入正确的店编号");
		}else if (passWord == null || "".equals(passWord)) {
			ToastUtil.showShortToast(activity, "密码不能为空");
		} else {
			ApiClient.registerMember(shopCode, passWord, mobile, clientId, appKey,
					appId, masterSecret, verifyNo,
					new RegisterCallBack(this, activity, shopCode, mobile,
							passWord));
		}
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public void setOnRequestSuccessListener(
			OnRequestSuccessListener onRequestSuccessListener) {
		this.onRequestSuccessListener = onRequestSuccessListener;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}

	public void setPassWordAgain(String passWordAgain) {
		this.passWordAgain = passWordAgain;
	}

	public void setShopCode(String shopCode) {
		this.shopCode = shopCode;
	}

	/**
	 * 修改密码.
	 *
	 * @param mobile
	 *            the mobile
	 * @param oldPassword
	 *            the old password
	 * @param newPassword
	 *            the new password
	 */

	public void updatePassword(String mobile, String oldPassword,
			String newPassword) {
		// mobile is only checked for emptiness here and is not passed to changePassword. An old
		// and new password that are identical are rejected before any request is made.
		if (TextUtils.isEmpty(oldPassword)) {
			ToastUtil.showShortToast(activity, "原密码不能为空");
		} else if (TextUtils.isEmpty(newPassword)) {
			ToastUtil.showShortToast(activity, "新密码不能为空");
		} else if (TextUtils.isEmpty(mobile)) {
			ToastUtil.showShortToast(activity, "手机号码不能为空");
		} else if (oldPassword.equals(newPassword)) {
			ToastUtil.showShortToast(activity, "新密码不能和原密码一样");
		} else {
			ApiClient.changePassword(activity, oldPassword, newPassword,
					new UpdatePasswordCallBack(this, activity, newPassword));
		}
	}
}
