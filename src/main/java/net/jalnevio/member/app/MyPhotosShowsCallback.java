/*
 * Response callback for the filtered photo-shows request. On success it rebuilds the grid adapter
 * from the parsed JSON and clears the filter selections. On a failed result it installs an adapter
 * over null, so the grid shows no items.
 */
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

    MyPhotosShowsCallback(MyPhotosShowsActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    public void onFailResult(Result result)
    {
        // A null list makes the adapter report zero items, which empties the grid.
        MyPhotosShowsAdapter adapter = new MyPhotosShowsAdapter(this.activity, null);
        this.activity.photoGrid.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void onResult(Result result)
    {
    	AppContext.imageLoader.b();
    	AppContext.imageLoader.c();
        String content = result.getContent();
        if (JsonUtils.isJsonString(content))
        {
        	// A null parse result is still handed to the adapter, which treats it as empty.
        	List<MyPhotosShows> myPhotosShows = JSON.parseArray(content, MyPhotosShows.class);
            MyPhotosShowsAdapter adapter = new MyPhotosShowsAdapter(this.activity, myPhotosShows);
            this.activity.photoGrid.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Selections are cleared only after a JSON response has been applied. Content that
            // fails the check leaves both the grid and the selections unchanged.
            this.activity.selectedValues.clear();
            this.activity.selectedLabels.clear();
        }
    }
}
