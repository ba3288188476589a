/*
 * Handles the reply to a sent consult message. It records the returned id as lastId, appends a
 * local copy of the message to the activity's consultations, and shows that copy at the bottom of
 * the list. The text is kept in message because the reply is read only for the id.
 */
package net.jalnevio.member.app;

import android.content.Context;

import java.util.ArrayList;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.OnlineConsult;
import net.jalnevio.member.domain.Result;
import net.jalnevio.member.util.DateUtil;
import net.jalnevio.member.util.MemberPrefs;
import net.jalnevio.member.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ConsultSendCallback extends BaseCallBack<String> {
    final ConsultOnLineActivity activity;
    private final String message;
    ConsultSendCallback(ConsultOnLineActivity activity, Context context,
            String message) {
        super(context);
        this.activity = activity;
        this.message = message;
    }
    
    @Override
    public void onResult(Result result) {
		try {
			// The toast comes before parsing, so it shows even when the reply is not valid JSON.
			ToastUtil.showShortToast(activity, "发送成功！");	
			JSONObject json = new JSONObject(result.getContent());
			if (json.getString("id") != null) {
				activity.lastId = json.getString("id");
			}	

			if (activity.consultations == null) {
				activity.consultations = new ArrayList<>();
			}
			
			if (activity.consultations != null) {
				OnlineConsult.Consultation consultation = new OnlineConsult.Consultation();
				consultation.setSender(MemberPrefs.getMobile(activity));
				consultation.setAddDate(DateUtil
						.formatNow("yyyy-MM-dd HH:mm:ss"));
				// This sender name makes ConsultMessageAdapter draw the entry on the right.
				consultation.setSenderName("咨询者");
				consultation.setContent(message);
				// Filled from the "memberName" preference that ConsultMemberCallback writes.
				consultation.setSenderPersonName(MemberPrefs.getString(activity, "memberName"));			
				activity.consultations.add(consultation);

			}
			// An adapter is built only when none exists. setAdapter runs in both cases so the list
			// redraws with the new entry.
			if (activity.adapter == null) {
				activity.adapter = new ConsultMessageAdapter(activity,
						activity.consultations, activity);
			}
			activity.listView.setAdapter(activity.adapter);
			activity.listView.setSelection(activity.consultations.size() - 1);
			// The input box is cleared only after the message is shown.
			activity.inputEdit.setText("");

		} catch (JSONException e) {
			e.printStackTrace();
			
		}
    }
    @Override
    public void onFailResult(Result result) {
        
    }
}
