package net.jalnevio.member.app;

import android.content.Context;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.Result;

import org.json.JSONException;

class SatisfactionInfoCallback extends BaseCallBack<String> {
    final SatisfactionSurveyInfoActivity activity;

    SatisfactionInfoCallback(SatisfactionSurveyInfoActivity paramSatisfactionSurveyInfoActivity, Context paramContext)
    {
        super(paramContext);
        this.activity = paramSatisfactionSurveyInfoActivity;
    }

    public void onFailResult(Result paramResult)
    {
    }

    /**
     * Hands the content to the activity. A JSONException is only printed, so malformed content is
     * not reported to the user here.
     */
    public void onResult(Result paramResult)
    {
        try
        {
            this.activity.handleSaveResponse(paramResult.getContent());
            return;
        }
        catch (JSONException localJSONException)
        {
            localJSONException.printStackTrace();
        }
    }
}
