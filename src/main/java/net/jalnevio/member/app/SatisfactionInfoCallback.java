/*
 * Response callback for saving a satisfaction survey reply. The content goes to the activity's
 * handleSaveResponse, and a JSONException thrown there is printed and then swallowed. Failed
 * results do nothing here.
 */
package net.jalnevio.member.app;

import android.content.Context;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.Result;

import org.json.JSONException;

class SatisfactionInfoCallback extends BaseCallBack<String> {
    final SatisfactionSurveyInfoActivity activity;

    SatisfactionInfoCallback(SatisfactionSurveyInfoActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    public void onFailResult(Result result)
    {
    }

    public void onResult(Result result)
    {
        try
        {
            this.activity.handleSaveResponse(result.getContent());
            return;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
