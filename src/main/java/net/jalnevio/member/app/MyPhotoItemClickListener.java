package net.jalnevio.member.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import net.jalnevio.member.domain.MyPhotosShows;

class MyPhotoItemClickListener implements View.OnClickListener {
    final MyPhotosAdapter adapter;

    MyPhotoItemClickListener(MyPhotosAdapter paramMyPhotosAdapter)
    {
        this.adapter = paramMyPhotosAdapter;
    }

    /**
     * Opens the full-screen viewer with every photo's URL and caption, starting at the tapped
     * position.
     */
    public void onClick(View paramView)
    {
        Integer localInteger = (Integer)paramView.getTag();
        ArrayList<String> localArrayList1 = new ArrayList<String>();
        ArrayList<String> localArrayList2 = new ArrayList<String>();
        for (int i = 0; this.adapter.photos != null && i < this.adapter.photos.size(); i++)
        {
            String url = ((MyPhotosShows)this.adapter.photos.get(i)).getBigImageUrl();
            localArrayList1.add(url);
            // The caption is the upload date with "T" replaced by a space, then two spaces, then
            // the photo type. For example, "12T30" and "A" give "12 30  A".
            StringBuilder localStringBuilder = new StringBuilder(String.valueOf(((MyPhotosShows)this.adapter.photos.get(i)).getUploadDate().replace("T", " "))).append("  ");
            String str2 = ((MyPhotosShows)this.adapter.photos.get(i)).getPhotoType();
            String str3 = localStringBuilder.append(str2).toString();
            localArrayList2.add(str3);
        }
        Intent localIntent = new Intent(this.adapter.activity, MyPhotoBigActivity.class);
        Bundle localBundle = new Bundle();
        localBundle.putStringArrayList("urlList", localArrayList1);
        localBundle.putStringArrayList("typeList", localArrayList2);
        // The index comes from the tag set in getView, so it lines up with both lists.
        localBundle.putInt("currentUrl", localInteger.intValue());
        localIntent.putExtras(localBundle);
        this.adapter.activity.startActivity(localIntent);
    }
}
