/*
 * Click handler for a cell of the filtered photo grid. It opens MyPhotoBigActivity at the tapped
 * photo and passes the big image URLs and matching captions of every photo in the adapter.
 */
package net.jalnevio.member.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

class MyPhotosShowsItemClickListener implements View.OnClickListener {
    final MyPhotosShowsAdapter adapter;

    MyPhotosShowsItemClickListener(MyPhotosShowsAdapter adapter)
    {
        this.adapter = adapter;
    }

    public void onClick(View view)
    {
	
    	// The tag is the position that MyPhotosShowsAdapter.getView set on this image.
    	Integer tag = (Integer) view.getTag();
        ArrayList<String> urlList = new ArrayList<String>();
        ArrayList<String> typeList = new ArrayList<String>();
        // A null photo list gives two empty lists.
        for (int i = 0; this.adapter.photos != null && i < this.adapter.photos.size(); i++)
        {
            String url = this.adapter.photos.get(i).getBigImageUrl();
            urlList.add(url);
            // Caption is the upload date with T turned into a space, two spaces, then the photo
            // type.
            String caption = this.adapter.photos.get(i).getUploadDate().replace("T", " ") + "  "
                    + this.adapter.photos.get(i).getPhotoType();
            typeList.add(caption);
        }
        
    	
    	
    	Intent intent = new Intent(this.adapter.activity, MyPhotoBigActivity.class);
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("urlList", urlList);
		bundle.putStringArrayList("typeList", typeList);
		// The tapped index matches both lists because they are filled in the adapter's order.
		bundle.putInt("currentUrl", tag);
		intent.putExtras(bundle);
		
    	
    	this.adapter.activity.startActivity(intent);
    }
}
