/*
 * Response callback that hands the loaded content to the photo-shows activity's buildFilterPanel;
 * failed results do nothing here.
 */
package net.jalnevio.member.app;

import android.content.Context;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.Result;

class ShowsLoadCallback extends BaseCallBack<String> {
    final MyPhotosShowsActivity activity;

    ShowsLoadCallback(MyPhotosShowsActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    public void onFailResult(Result result)
    {
    }

    public void onResult(Result result)
    {
        this.activity.buildFilterPanel(result.getContent());
    }
}
