/*
 * Static request helpers for the member app: each method builds an AjaxParams form from its
 * arguments and from values stored in MemberPrefs (mobile, shop code, client id), then passes it
 * with an address to a new FinalHttp instance. The address comes from ServerUrls or is a fixed
 * string. Every call creates its own FinalHttp, so a number given to a(...) affects only that one
 * request. Most methods hand the caller's AjaxCallBack on to b(...). Two methods work differently:
 * updateClientId returns whatever a(...) returns, and updateMessageSendState drops that result.
 * The class holds no state of its own.
 */
package net.jalnevio.member.api;

import android.content.Context;

import java.util.Map;

import net.jalnevio.member.util.AppInfoUtil;
import net.jalnevio.member.util.MemberPrefs;
import net.jalnevio.member.util.NetworkUtils;
import net.jalnevio.member.util.ServerUrls;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class ApiClient {

	/**
	 * When isLogin is false the clientId key is sent as an empty string; when it is true the
	 * stored client id is sent. A null isLogin throws NullPointerException when it is unboxed in
	 * the if test.
	 */
	public static Object updateClientId(Context context, Boolean isLogin) {
		FinalHttp h = new FinalHttp();
		AjaxParams p = new AjaxParams();
		p.a("mobile", MemberPrefs.getMobile(context));
		if (!isLogin) {
			p.a("clientId", "");
		} else {
			p.a("clientId", MemberPrefs.getClientId(context));
		}
		// The caller gets back, as a plain Object, whatever FinalHttp.a returns for this address
		// and form.
		return h.a("http://msgsvc.example/Interface/updateMemberClientid.aspx", p);
	}

	public static String checkServerReachable() {
		// Returns whatever NetworkUtils reports for the fixed test address in ServerUrls.
		return NetworkUtils.checkUrlReachable(ServerUrls.connectTestUrl);
	}

	/**
	 * The page size comes before the page number in this signature. For example,
	 * ConsultOnLineActivity.loadPage(1, 10) sends pageSize "10" and pageCode "1". On its first
	 * load that activity passes id as "-1".
	 */
	public static void queryConsultations(Context context, int pageSize, int pageCode,
									  String id, AjaxCallBack<String> callBack) {
		AjaxParams params = new AjaxParams();
		params.a("mobile", MemberPrefs.getMobile(context));
		params.a("shopCode", MemberPrefs.getShopCode(context));
		// The int is turned into a string by concatenation, so 10 becomes "10".
		params.a("pageSize", "" + pageSize);
		params.a("pageCode", "" + pageCode);
		params.a("id", id);
		// 定义一个异步Http请求对象，采用finalHttp的方式
		FinalHttp http = new FinalHttp();
		http.b(ServerUrls.consultationQueryUrl, params, callBack);
	}

	/**
	 * Both paging values arrive as strings and go out under the lower-case keys "pagecode" and
	 * "pagesize". These differ from the keys used by queryConsultations.
	 */
	public static void queryComplaints(Context context, String pageCode,
										String pageSize, AjaxCallBack<String> callBack) {
		AjaxParams params = new AjaxParams();
		params.a("pagecode", pageCode);
		params.a("pagesize", pageSize);
		params.a("memberMobile", MemberPrefs.getMobile(context));
		params.a("shopCode", MemberPrefs.getShopCode(context));
		FinalHttp h = new FinalHttp();
		h.b(ServerUrls.complaintQueryUrl, params, callBack);
	}
	
	/**
	 * For a null or empty url nothing is sent and callBack is never invoked. A caller waiting on
	 * the callback would wait forever.
	 */
	public static void postToUrlWithShop(Context context, String url, AjaxCallBack<String> callBack) {
		FinalHttp http = new FinalHttp();
		// 地址为空时不发送请求
		if (url != null && !"".equals(url)) {
			AjaxParams params = new AjaxParams("shopCode", MemberPrefs.getShopCode(context));
			http.b(url, params, callBack);
		}
	}

	/*********************************************************************************
	 * 
	 * 调用参数： shopCode:当前商家编号
	 * 
	 * @param context
	 * @param callBack
	 */
	public static void queryContactWay(Context context, AjaxCallBack<String> callBack) {
		// 定义参数对象,向服务器传递
		AjaxParams params = new AjaxParams("shopCode", MemberPrefs.getShopCode(context));
		FinalHttp h = new FinalHttp();
		h.b(ServerUrls.contactWayUrl, params, callBack);
	}

	/**
	 * The ticket code is sent under the key "code" and the result of a(...) is dropped.
	 * PushMessageHandler.dispatch reaches this method before handling each message whose type
	 * matches.
	 */
	public static void updateMessageSendState(String ticketCode) {
		AjaxParams p = new AjaxParams("code", ticketCode);
		FinalHttp h = new FinalHttp();
		h.a("http://msgsvc.example/interface/UpdateMessageSendState.aspx", p);
	}

	/********************************************************************
	 * 
	 * 调用参数说明： shopCode String 商家id memberPhone String 手机号
	 * clientId String 推送注册id appKey String 键 appId String id
	 * masterSecret String 秘钥 OS String 客户端信息，手机系统
	 * OSVersion String 客户端信息，手机系统版本 captcha String 验证码
	 * 
	 * @param shopCode
	 *            商家id
	 * @param password
	 *            商家密码
	 * @param memberMobile
	 *            手机号
	 * @param clientId
	 *            推送注册id
	 * @param appKey
	 *            键
	 * @param appId
	 *            id
	 * @param masterSecret
	 *            秘钥
	 * @param captcha
	 *            验证码
	 * @param callback
	 */
	public static void registerMember(String shopCode, String password,
			String memberMobile, String clientId, String appKey, String appId,
			String masterSecret, String captcha, AjaxCallBack<String> callback) {
		// All arguments are sent unchanged. memberMobile goes out under the key "memberPhone". OS
		// is always "android", and OSVersion comes from AppInfoUtil.
		AjaxParams ap = new AjaxParams();

		ap.a("shopCode", shopCode); // 商家编码
		ap.a("password", password); // 商家密码
		ap.a("memberPhone", memberMobile); // 手机号
		ap.a("clientId", clientId); // 推送id
		ap.a("appKey", appKey);
		ap.a("appId", appId);
		ap.a("masterSecret", masterSecret);
		ap.a("OS", "android"); // 定义手机系统
		ap.a("OSVersion", AppInfoUtil.getOsVersion()); // 定义手机系统版本
		ap.a("captcha", captcha);

		FinalHttp h = new FinalHttp();
		// 定义连接超时
		h.a(3000);
		h.b(ServerUrls.registerCodeUrl, ap, callback);
	}

	// 用户评价接口
	public static void submitTicketFeedback(String ticketId, String code,
			String content, String level, AjaxCallBack<String> callback) {
		// ticketId is sent as "ticketCode", content as "contents" and level as "satisfaction".
		AjaxParams ap = new AjaxParams();
		ap.a("ticketCode", ticketId); // 票号
		ap.a("code", code);
		ap.a("contents", content); // 会员留言
		ap.a("satisfaction", level); // 会员满意级别

		FinalHttp h = new FinalHttp();
		h.b(ServerUrls.satisfactionSaveUrl, ap, callback);
	}

	/***********************************************************************************
	 * moblie：会员电话 password 会员登录密码 OS 手机操作系统 OSVersion 手机操作系统版本
	 * clientId 客户端id
	 * 
	 * @param clientId
	 * @param mobile
	 *            会员手机号码
	 * @param pwd
	 *            会员登录密码
	 * @param callback
	 */
	public static void loginMember(String clientId, String mobile,
			String pwd, AjaxCallBack<String> callback) {
		AjaxParams ap = new AjaxParams();
		ap.a("clientId", clientId);
		// The key string "moblie" is sent exactly as written, unlike the "mobile" key used by the
		// other methods.
		ap.a("moblie", mobile); // 会员手机号
		ap.a("password", pwd); // 会员密码
		ap.a("OS", "android"); // 定义手机系统
		ap.a("OSVersion", AppInfoUtil.getOsVersion()); // 定义手机系统版本
		FinalHttp h = new FinalHttp();
		// 定义连接超时
		h.a(3000);
		h.b(ServerUrls.loginUrl, ap, callback);
	}

	public static void getTicketResult(String ticket, AjaxCallBack<String> callback) {
		AjaxParams params = new AjaxParams();
		params.a("ticket", ticket);
		FinalHttp http = new FinalHttp();
		// This uses a fixed address rather than one from ServerUrls, like sendCommand.
		http.b("http://cmdsvc.example/Interface/MobileGetResult.aspx", params, callback);
	}

	public static void sendCommand(Map<String, String> params, AjaxCallBack<Object> callback) {
		FinalHttp h = new FinalHttp();
		// Every entry of the map becomes a form field. Unlike the other methods, the callback here
		// is typed Object.
		AjaxParams p = new AjaxParams(params);
		h.b("http://cmdsvc.example/Interface/MobileSendCommand.aspx", p, callback);
	}
	
	public static void fetchApkVersion(AjaxCallBack<Object> callback) {
		FinalHttp h = new FinalHttp();
		h.a(3000);
		// No form is built; only the address and the callback are passed.
		h.a(ServerUrls.apkVersionUrl, callback);
	}

	/**
	 * 
	 * 参数： memberMobile:会员电话 contentes:内容 isComMeg：是否投诉 shopCode:商家编号
	 *
	 * @param context
	 * @param contentes
	 * @param isComMeg
	 *            是否为投诉
	 * @param callBack
	 */
	public static void saveComplaint(Context context, String contentes,
								   String isComMeg, AjaxCallBack<String> callBack) {
		// 定义参数
		AjaxParams params = new AjaxParams();
		// ComplaintsActivity passes isComMeg as the string "false".
		params.a("memberMobile", MemberPrefs.getMobile(context));
		params.a("contentes", contentes);
		params.a("isComMeg", isComMeg);
		params.a("shopCode", MemberPrefs.getShopCode(context));
		FinalHttp h = new FinalHttp();
		h.b(ServerUrls.complaintSaveUrl, params, callBack);
	}

	/**
	 * context is not read. The mobile number comes from the argument, not from MemberPrefs.
	 */
	public static void requestCaptcha(Context context, String memberMobile, AjaxCallBack<String> callBack) {
		// 定义参数
		AjaxParams params = new AjaxParams("mobile", memberMobile);
		FinalHttp h = new FinalHttp();
		h.a(5000);
		h.b(ServerUrls.captchaUrl, params, callBack);
	}

	/**************************************************
	 *
	 * 调用参数说明： shopCode 商家编码
	 *
	 * @param context
	 * @param callBack
	 */
	public static void loadShopDetail(Context context,
			AjaxCallBack<String> callBack) {
		// 定义参数
		AjaxParams params = new AjaxParams(
				"shopCode", MemberPrefs.getShopCode(context));
		FinalHttp h = new FinalHttp();
		h.b(ServerUrls.merchantInfoUrl, params, callBack);
	}

	public static void loadShopNotices(Context context, AjaxCallBack<String> callBack) {
		FinalHttp h = new FinalHttp();
		h.a(3000);
		h.b(ServerUrls.merchantActivityUrl, new AjaxParams("shopCode", MemberPrefs.getShopCode(context)), callBack);
	}

	/*******************************************************************************
	 * memberMobile：会员手机号 商家编码shopCode 照片类型 photoType
	 *
	 * @param context
	 * @param photoType
	 * @param callBack
	 */
	public static void queryMemberPhotos(Context context, String photoType,
			AjaxCallBack<String> callBack) {
		// 定义参数
		AjaxParams params = new AjaxParams();
		params.a("shopCode", MemberPrefs.getShopCode(context));
		// Exactly one of the two keys is sent. A null photoType sends the stored memberMobile and
		// leaves out photoType. Any other value sends photoType and leaves out memberMobile.
		if(photoType==null){
			params.a("memberMobile", MemberPrefs.getMobile(context));
		}else {
			params.a("photoType", photoType);
		}
		FinalHttp h = new FinalHttp();
		h.b(ServerUrls.memberPhotoListUrl, params, callBack);
	}

	/**********************************************************************************
	 *
	 * 参数说明：oldPassword String 旧密码 newPassword String 新密码 mobile String 会员手机号码 Target
	 * String 来源
	 *
	 * @param context
	 * @param oldPassword
	 * @param newPassWord
	 */
	public static void changePassword(Context context, String oldPassword,
			String newPassWord, AjaxCallBack<String> ajaxCallback) {
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.a("oldPassword", oldPassword);
		ajaxParams.a("newPassword", newPassWord);
		ajaxParams.a("mobile", MemberPrefs.getMobile(context));
		ajaxParams.a("Target", "会员端");
		FinalHttp h = new FinalHttp();
		h.a(5000);
		h.b(ServerUrls.updatePasswordUrl, ajaxParams, ajaxCallback);
	}

	/**************************************************************************************************
	 * mobile：会员手机号 shopCode:商家代码
	 *
	 * @param context
	 * @param callBack
	 */
	public static void queryMemberInfo(Context context, AjaxCallBack<String> callBack) {
		// 定义参数
		AjaxParams params = new AjaxParams();
		params.a("shopCode", MemberPrefs.getShopCode(context));
		params.a("mobile", MemberPrefs.getMobile(context));
		FinalHttp h = new FinalHttp();
		h.a(5000);
		h.b(ServerUrls.memberCodeUrl, params, callBack);
	}

	/**
	 * The stored shop code is sent twice, as shopCode and as targetShop. ConsultOnLineActivity
	 * calls this only after checking that memberName is non-empty.
	 */
	public static void sendConsultation(Context context, String content,
			String memberName, AjaxCallBack<String> callBack) {
		AjaxParams params = new AjaxParams();
		params.a("memberMobile", MemberPrefs.getMobile(context));
		params.a("memberName", memberName);
		params.a("shopCode", MemberPrefs.getShopCode(context));
		params.a("content", content);
		params.a("targetShop", MemberPrefs.getShopCode(context));
		FinalHttp h = new FinalHttp();
		h.b(ServerUrls.memberAskUrl, params, callBack);
	}

	/* receiveMobile：当前登录会员手机号 商家编号shopCode */
	public static void updateConsultationReadState(Context context, AjaxCallBack<String> callBack) {
		AjaxParams params = new AjaxParams();
		params.a("shopCode", MemberPrefs.getShopCode(context));
		// senderMobile is always sent as an empty string.
		params.a("senderMobile", "");
		params.a("receiveMobile", MemberPrefs.getMobile(context));
		FinalHttp h = new FinalHttp();
		h.b(ServerUrls.consultationReadUrl, params, callBack);
	}

	public static void queryCouponList(Context context,
			AjaxCallBack<String> callback) {
		AjaxParams checkAjaxParam = new AjaxParams();
		checkAjaxParam.a("shopCode", MemberPrefs.getShopCode(context)); // 商家代码
		checkAjaxParam.a("mobile", MemberPrefs.getMobile(context)); // 会员电话
		FinalHttp h = new FinalHttp();
		// This uses a fixed address rather than one from ServerUrls.
		h.b("http://couponsvc.example/Interface/GetCouponInfoList.aspx",
				checkAjaxParam, callback);
	}

	/****************************************************
	 *
	 * shopCode : 商家编码
	 *
	 * @param context
	 * @param callBack
	 *
	 */
	public static void queryPhotoTypes(Context context, AjaxCallBack<String> callBack) {
		AjaxParams params = new AjaxParams();
		params.a("shopCode", MemberPrefs.getShopCode(context));
		FinalHttp h = new FinalHttp();
		h.b(ServerUrls.photoTypeUrl, params, callBack);
	}

	public static void queryEmployeeByMobile(Context context,
			AjaxCallBack<String> callback) {
		AjaxParams checkAjaxParams = new AjaxParams();
		String shopCode = MemberPrefs.getShopCode(context);
		checkAjaxParams.a("shopCode", shopCode);
		// mobile is always empty, so the shop code is the only value read from the preferences.
		checkAjaxParams.a("mobile", "");

		FinalHttp h = new FinalHttp();
		h.b(ServerUrls.employeeByMobileUrl, checkAjaxParams, callback);
	}

	/**********************************************
	 *
	 * shopCode String 商家编码
	 *
	 * @param context
	 * @param callback
	 */
	public static void queryShopInfo(Context context, AjaxCallBack<String> callback) {
		FinalHttp h = new FinalHttp();
		// 设置商家编码
		AjaxParams params = new AjaxParams("shopCode", MemberPrefs.getShopCode(context));

		// This sends the same form as loadShopDetail but to ServerUrls.shopInfoUrl.
		h.b(ServerUrls.shopInfoUrl, params, callback);
	}
}
