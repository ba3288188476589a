package net.jalnevio.member.domain;

import android.content.Context;

import net.jalnevio.member.util.MemberPrefs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Builds the request parameters for a shop report.
 */

public class SubscribeParams implements Serializable{

	private static final long serialVersionUID = 1L;
	private String shopCode;
	private String sender;
	private String mobile;
	
	/**
	 * Preferences are read once, here. sender and mobile both come from getMobile, and changes to
	 * the stored preferences made after construction are not seen by this instance.
	 */
	public SubscribeParams(Context context) {
		this.shopCode = MemberPrefs.getShopCode(context);
		this.sender = MemberPrefs.getMobile(context);
		this.mobile = MemberPrefs.getMobile(context);
	}
	
	
	/**
	 * Fills fixed keys and packs the optional values into one braced string. With shopCode S and
	 * mobile M, getParams("R", "t1", null, null) puts shopCode=S, reportName=R, sender=M,
	 * target=S, os=android and parameter "{shopCode=S;startTime=t1;mobile=M}".
	 */
	public HashMap<String, String> getParams(String reportName, String startTime, String endTime,String consumptionType){
		HashMap<String, String> params = new HashMap<String, String>();
		StringBuffer parameter = new StringBuffer();
		params.put("shopCode", shopCode);
		params.put("reportName", reportName);
		params.put("sender", sender);
		// target repeats the shop code, so the request names the same shop in both shopCode and
		// target.
		params.put("target", shopCode);
		parameter.append("{shopCode=" + shopCode);
		// A null optional value is left out entirely, but an empty string is still appended,
		// giving ";startTime=".
		if(null != startTime){
			parameter.append(";startTime=" + startTime);
		}
		if(null != endTime){
			parameter.append(";endTime=" + endTime);
		}
		if(null != consumptionType){
			parameter.append(";consumptiontype=" + consumptionType);
		}
		params.put("os", "android");
		// A null mobile becomes empty, so the string ends ";mobile=}" rather than ";mobile=null".
		// The field itself is overwritten, so later calls on this instance also see the empty
		// value.
		if(mobile == null){mobile = "";}
		params.put("parameter",parameter.append(";mobile="+mobile).append("}").toString());
		return params;
	}

}
