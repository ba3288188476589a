package net.jalnevio.member.app;

import android.content.Context;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.Result;
import net.jalnevio.member.util.MemberPrefs;

/**
 * Callback for the main info request. Both success and failure stop the pull-to-refresh indicator,
 * so it never stays spinning.
 */
class MainInfoCallback extends BaseCallBack<String> {
    final MainActivity activity;

    MainInfoCallback(MainActivity paramMainActivity, Context paramContext)
    {
        super(paramContext);
        this.activity = paramMainActivity;
    }

    public void onFailResult(Result paramResult)
    {
        this.activity.refreshLayout.setRefreshing(false);
    }

    public void onFailure(Throwable paramThrowable, int paramInt, String paramString)
    {
        this.activity.refreshLayout.setRefreshing(false);
        super.onFailure(paramThrowable, paramInt, paramString);
    }

    public void onResult(Result paramResult)
    {
        // Caches the raw content under "mainInfoJson" before the same content is applied to the
        // screen.
        MemberPrefs.putString(this.activity, "mainInfoJson", paramResult.getContent());
        this.activity.applyMerchantInfo(paramResult.getContent());
        this.activity.refreshLayout.setRefreshing(false);
    }

    public void onStart()
    {
    }
}
