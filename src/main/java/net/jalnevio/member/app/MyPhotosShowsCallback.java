package net.jalnevio.member.app;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.MyPhotosShows;
import net.jalnevio.member.domain.Result;
import net.jalnevio.member.util.JsonUtils;

class MyPhotosShowsCallback extends BaseCallBack<String> {
    final MyPhotosShowsActivity activity;

    MyPhotosShowsCallback(MyPhotosShowsActivity paramMyPhotosShowsActivity, Context paramContext)
    {
        super(paramContext);
        this.activity = paramMyPhotosShowsActivity;
    }

    /**
     * An empty adapter replaces the grid, so photos from an earlier filter do not stay visible.
     */
    public void onFailResult(Result paramResult)
    {
        MyPhotosShowsAdapter localMyPhotosShowsAdapter = new MyPhotosShowsAdapter(this.activity, null);
        this.activity.photoGrid.setAdapter(localMyPhotosShowsAdapter);
        localMyPhotosShowsAdapter.notifyDataSetChanged();
    }

    public void onResult(Result paramResult)
    {
    	AppContext.getInstance();
    	AppContext.imageLoader.b();
    	AppContext.getInstance();
    	AppContext.imageLoader.c();
        String str = paramResult.getContent();
        if (JsonUtils.isJsonString(str))
        {
        	// A null parse is passed straight through. The adapter treats a null list as zero
        	// cells.
        	List <MyPhotosShows> serverResult2List =  JSON.parseArray(str, MyPhotosShows.class);
    		        	
            List<MyPhotosShows> myPhotosShows = (List<MyPhotosShows>) serverResult2List;
            MyPhotosShowsAdapter localMyPhotosShowsAdapter = new MyPhotosShowsAdapter(this.activity, myPhotosShows);
            this.activity.photoGrid.setAdapter(localMyPhotosShowsAdapter);
            localMyPhotosShowsAdapter.notifyDataSetChanged();
            // The chosen filter values and labels are cleared only after a JSON response has been
            // shown.
            this.activity.selectedValues.clear();
            this.activity.selectedLabels.clear();
        }
    }
}
