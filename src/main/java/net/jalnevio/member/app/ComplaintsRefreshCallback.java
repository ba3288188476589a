/*
 * Passes the content of a complaints reply to ComplaintsActivity.handleSaveResult. A JSONException
 * thrown there is only printed, and onFailResult is empty, so a failed request never reaches the
 * activity.
 */
package net.jalnevio.member.app;

import android.content.Context;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.Result;

import org.json.JSONException;

class ComplaintsRefreshCallback extends BaseCallBack<String> {
    final ComplaintsActivity activity;
    ComplaintsRefreshCallback(ComplaintsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public void onResult(Result result) {
        try {
            activity.handleSaveResult(result.getContent());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onFailResult(Result result) {
        
    }
}
