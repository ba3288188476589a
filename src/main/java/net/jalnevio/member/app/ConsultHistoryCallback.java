/*
 * Loads the consult history into ConsultOnLineActivity, shows it with a new adapter and then asks
 * for newer messages.
 */
package net.jalnevio.member.app;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.OnlineConsult;
import net.jalnevio.member.domain.Result;

class ConsultHistoryCallback extends BaseCallBack<String> {
    final ConsultOnLineActivity activity;
    ConsultHistoryCallback(ConsultOnLineActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public void onResult(Result result) {
        activity.consult = JSON.parseObject(result.getContent(), OnlineConsult.class);
        // History goes in front of any messages already in consultations.
        activity.consultations.addAll(0, activity.consult.getConsultationList());
        activity.adapter = new ConsultMessageAdapter(activity, activity.consultations, activity);
        activity.listView.setAdapter(activity.adapter);
        // Selects the last history item. With 10 history items put before 3 existing ones,
        // position 9 is chosen, just above the earlier messages.
        activity.listView.setSelection(activity.consult.getConsultationList().size() - 1);
        // loadNewMessages runs only after the history is on screen.
        activity.loadNewMessages();
    }
    @Override
    public void onFailResult(Result result) {
        
    }
}
