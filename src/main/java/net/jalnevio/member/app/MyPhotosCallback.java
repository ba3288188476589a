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

    MyPhotosCallback(MyPhotosActivity paramMyPhotosActivity, Context paramContext)
    {
        super(paramContext);
        this.activity = paramMyPhotosActivity;
    }

    public void onFailResult(Result paramResult)
    {
    }

    /**
     * Builds a fresh grid adapter from the JSON array. Non-JSON content or a null parse leaves the
     * current grid as it was.
     */
    public void onResult(Result paramResult)
    {
    	// These two loader calls run on every result, before the content is checked.
    	AppContext.getInstance();
    	AppContext.imageLoader.b();
    	AppContext.getInstance();
    	AppContext.imageLoader.c();
        String str = paramResult.getContent();
        if (JsonUtils.isJsonString(str))
        {
        	List <MyPhotosShows> serverResult2List =  JSON.parseArray(str, MyPhotosShows.class);
        List<MyPhotosShows> myPhotosShows = (List<MyPhotosShows>) serverResult2List;
            if (myPhotosShows != null)
            {
                MyPhotosAdapter myPhotosAdapter = new MyPhotosAdapter(this.activity, myPhotosShows);
                this.activity.photoGrid.setAdapter(myPhotosAdapter);
            }
        }
    }
}
