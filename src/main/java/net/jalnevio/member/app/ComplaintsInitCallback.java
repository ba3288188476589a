/*
 * Loads ComplaintsActivity's complaints from a reply. onResult gives the activity a new empty
 * complaints list before passing the reply content to loadComplaints, so entries from an earlier
 * load are not kept. A JSONException is only printed, and a failed request does nothing.
 */
package net.jalnevio.member.app;

import android.content.Context;

import java.util.ArrayList;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.Result;

import org.json.JSONException;

class ComplaintsInitCallback extends BaseCallBack<String> {
    final ComplaintsActivity activity;
    ComplaintsInitCallback(ComplaintsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public void onResult(Result result) {
        activity.complaints = new ArrayList<>();
        try {
            activity.loadComplaints(result.getContent());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onFailResult(Result result) {
        
    }
}
