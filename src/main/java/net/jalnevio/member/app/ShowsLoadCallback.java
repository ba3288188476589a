package net.jalnevio.member.app;

import android.content.Context;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.Result;

class ShowsLoadCallback extends BaseCallBack<String> {
    final MyPhotosShowsActivity activity;

    ShowsLoadCallback(MyPhotosShowsActivity paramMyPhotosShowsActivity, Context paramContext)
    {
        super(paramContext);
        this.activity = paramMyPhotosShowsActivity;
    }

    public void onFailResult(Result paramResult)
    {
    }

    /**
     * The raw response content builds the filter panel. A failed result leaves the panel
     * untouched.
     */
    public void onResult(Result paramResult)
    {
        this.activity.buildFilterPanel(paramResult.getContent());
    }
}
