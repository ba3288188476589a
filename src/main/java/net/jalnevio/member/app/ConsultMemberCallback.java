/*
 * Saves the member's name from the member reply under the "memberName" preference.
 * ConsultSendCallback reads that preference to label messages the member sends.
 */
package net.jalnevio.member.app;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.Member;
import net.jalnevio.member.domain.Result;
import net.jalnevio.member.util.JsonUtils;
import net.jalnevio.member.util.MemberPrefs;

class ConsultMemberCallback extends BaseCallBack<String>{
    final ConsultOnLineActivity activity;
    ConsultMemberCallback(ConsultOnLineActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    
	@Override
	public void onResult(Result result) {
		// A reply that is not a JSON string stores nothing, so any earlier name stays.
		if (JsonUtils.isJsonString(result.getContent())) {
			Member member = JSON.parseObject(result.getContent(),
					Member.class);
			MemberPrefs.putString(activity, "memberName", member.getMemberName());
		}
	}

	@Override
	public void onFailResult(Result result) {
		
	}	

}
