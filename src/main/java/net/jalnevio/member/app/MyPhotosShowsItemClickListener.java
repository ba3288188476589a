package net.jalnevio.member.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import net.jalnevio.member.domain.MyPhotosShows;

class MyPhotosShowsItemClickListener implements View.OnClickListener {
    final MyPhotosShowsAdapter adapter;

    MyPhotosShowsItemClickListener(MyPhotosShowsAdapter paramMyPhotosShowsAdapter)
    {
        this.adapter = paramMyPhotosShowsAdapter;
    }

    /**
     * Starts the full-screen viewer with all shown photos under "urlList" and "typeList", and the
     * tapped index under "currentUrl".
     */
    public void onClick(View paramView)
    {
	
    	Integer tag = (Integer) paramView.getTag();
        ArrayList<String> urlList = new ArrayList<String>();
        ArrayList<String> typeList = new ArrayList<String>();
        for (int i = 0; this.adapter.photos != null && i < this.adapter.photos.size(); i++)
        {
            String url = ((MyPhotosShows)this.adapter.photos.get(i)).getBigImageUrl();
            urlList.add(url);
            // The caption is the upload date with "T" replaced by a space, then two spaces, then
            // the photo type. For example, "12T30" and "A" give "12 30  A".
            StringBuilder localStringBuilder = new StringBuilder(String.valueOf(((MyPhotosShows)this.adapter.photos.get(i)).getUploadDate().replace("T", " "))).append("  ");
            String str2 = ((MyPhotosShows)this.adapter.photos.get(i)).getPhotoType();
            String str3 = localStringBuilder.append(str2).toString();
            typeList.add(str3);
        }
        
    	
    	
    	Intent intent = new Intent(this.adapter.activity, MyPhotoBigActivity.class);
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("urlList", urlList);
		bundle.putStringArrayList("typeList", typeList);
		bundle.putInt("currentUrl", tag);
		intent.putExtras(bundle);
		
    	
    	this.adapter.activity.startActivity(intent);
    }
}
