/*
 * Response callback for the photo list request. When the content passes JsonUtils.isJsonString, it
 * is parsed into MyPhotosShows items and shown on the activity's photo grid through a new
 * MyPhotosAdapter.
 */
package net.jalnevio.member.app;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.MyPhotosShows;
import net.jalnevio.member.domain.Result;
import net.jalnevio.member.util.JsonUtils;

class MyPhotosCallback extends BaseCallBack<String> {
    final MyPhotosActivity activity;

    MyPhotosCallback(MyPhotosActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    /**
     * A failed result leaves the grid as it is.
     */
    public void onFailResult(Result result)
    {
    }

    public void onResult(Result result)
    {
    	AppContext.imageLoader.b();
    	AppContext.imageLoader.c();
        String content = result.getContent();
        // Content that fails the check is ignored, and the grid keeps its previous adapter.
        if (JsonUtils.isJsonString(content))
        {
            List<MyPhotosShows> myPhotosShows = JSON.parseArray(content, MyPhotosShows.class);
            // A null parse result also leaves the grid unchanged.
            if (myPhotosShows != null)
            {
                MyPhotosAdapter myPhotosAdapter = new MyPhotosAdapter(this.activity, myPhotosShows);
                this.activity.photoGrid.setAdapter(myPhotosAdapter);
            }
        }
    }
}
