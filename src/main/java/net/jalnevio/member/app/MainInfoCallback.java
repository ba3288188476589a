/*
 * Response callback for the main screen's info request. A successful result is cached in
 * preferences as mainInfoJson and then applied through applyMerchantInfo. Success, a failed result
 * and a transport failure all stop the pull-to-refresh spinner.
 */
package net.jalnevio.member.app;

import android.content.Context;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.Result;
import net.jalnevio.member.util.MemberPrefs;

class MainInfoCallback extends BaseCallBack<String> {
    final MainActivity activity;

    MainInfoCallback(MainActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    public void onFailResult(Result result)
    {
        this.activity.refreshLayout.setRefreshing(false);
    }

    public void onFailure(Throwable t, int errorNo, String strMsg)
    {
        this.activity.refreshLayout.setRefreshing(false);
        // The spinner is stopped before the base class handles the failure.
        super.onFailure(t, errorNo, strMsg);
    }

    public void onResult(Result result)
    {
        // The content is cached before it is applied, so it stays stored even if applying it
        // throws.
        MemberPrefs.putString(this.activity, "mainInfoJson", result.getContent());
        this.activity.applyMerchantInfo(result.getContent());
        this.activity.refreshLayout.setRefreshing(false);
    }

    /**
     * Empty, so nothing happens when the request starts.
     */
    public void onStart()
    {
    }
}
