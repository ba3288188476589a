/*
 * Holds the server endpoint addresses the app calls, plus a local data folder. Each address is a
 * public static field that is not final, so any code can reassign it at runtime and later reads
 * see the new value. Only appDataDir is final.
 */
package net.jalnevio.member.util;

import android.os.Environment;

/**
 * 常用的服务器URL
 * 
 */
public final class ServerUrls {

	/**
	 * The endpoints sit on several different hosts, so moving one server means editing each field
	 * that uses it.
	 */
	public static String registerCodeUrl = "http://ms.vendor.example/Interface/NewMemberAppCodeRegister.aspx";

	public static String loginUrl = "http://ms.vendor.example/Interface/MemberAppLogin.aspx";

	public static String contactWayUrl = "http://member.vendor.example/interface/SelectContactWay.aspx";
	
	public static String merchantInfoUrl = "http://member.vendor.example/interface/SelectMerchanInfo.aspx";
	
	public static String unitInfoUrl = "http://member.vendor.example/interface/SelectUnitInfo.aspx";
	
	public static String cosmetologistUrl = "http://member.vendor.example/interface/SelectCosmetologist.aspx";
	
	/**
	 * Points to a text file rather than an interface page.
	 */
	public static String apkVersionUrl = "http://download.vendor.example/APK/Vendor.MemberManager.txt";
	
	public static String complaintQueryUrl = "http://ms.vendor.example/interface/GetConplain.aspx";
	
	public static String complaintSaveUrl = "http://ms.vendor.example/interface/SaveConplain.aspx";
	
	public static String satisfactionSaveUrl = "http://ms.vendor.example/interface/NewSaveSatisfaction.aspx";
	
	public static String merchantActivityUrl = "http://member.vendor.example/Interface/SelectMerchantActivity.aspx";
	
	/**
	 * Unlike most entries, this points to an image file.
	 */
	public static String memberCardImageUrl = "http://member.vendor.example/MemberInfo/shopCode/entityCode/entityCard.jpg";
	
	public static String memberCodeUrl = "http://member.vendor.example/interface/GetMemberCodeByMobile.aspx";
	
	/**
	 * Computed once, when the class loads, from the external storage directory at that moment.
	 */
	public static final String appDataDir = Environment.getExternalStorageDirectory() + "/vendorapp";
	
	public static String connectTestUrl = "http://report.vendor.example/ConnectTest.html";
	
	public static String updatePasswordUrl = "http://ms.vendor.example/interface/updatepassword.aspx";
	
	// memberAsk
	public static String memberAskUrl = "http://ms.vendor.example/interface/MemberAsk.aspx";
	// 会员问诊记录
	public static String consultationQueryUrl = "http://ms.vendor.example/interface/SelectConsultationByMobile.aspx";
	// 问诊更新阅读状态
	public static String consultationReadUrl = "http://ms.vendor.example/interface/UpdateConsulationReadState.aspx";
	
	public static String captchaUrl = "http://ms.vendor.example/interface/GetCaptcha.aspx";
	
	public static String photoTypeUrl = "http://employee.vendor.example/Interface/GetMobilePhotoType.aspx";
	
	public static String memberPhotoListUrl = "http://employee.vendor.example/interface/GetMemberPhotoList.aspx";
	
	/**
	 * An HTML page rather than an interface endpoint.
	 */
	public static String lawContentUrl = "http://ms.vendor.example/Interface/lawcontent.html";
	
	public static String employeeByMobileUrl = "http://employee.vendor.example/Interface/GetEmployeeByMobile.aspx";
	
	public static String shopInfoUrl = "http://member.vendor.example/Interface/GetShopInfo.aspx";
	
	
}
