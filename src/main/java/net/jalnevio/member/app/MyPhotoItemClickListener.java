/*
 * Click handler for a photo grid cell that opens MyPhotoBigActivity on the tapped photo, passing
 * along the full lists of big image URLs and matching captions.
 */
package net.jalnevio.member.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

class MyPhotoItemClickListener implements View.OnClickListener {
    final MyPhotosAdapter adapter;

    MyPhotoItemClickListener(MyPhotosAdapter adapter)
    {
        this.adapter = adapter;
    }

    public void onClick(View view)
    {
        // The tag is the cell's position, set by MyPhotosAdapter.getView on every bind.
        Integer position = (Integer)view.getTag();
        ArrayList<String> urlList = new ArrayList<String>();
        ArrayList<String> typeList = new ArrayList<String>();
        // A null photo list yields two empty lists.
        for (int i = 0; this.adapter.photos != null && i < this.adapter.photos.size(); i++)
        {
            String url = this.adapter.photos.get(i).getBigImageUrl();
            urlList.add(url);
            // Each caption is the upload date with every T replaced by a space, then two spaces,
            // then the photo type, so a date and time joined by T reads as two words.
            String caption = this.adapter.photos.get(i).getUploadDate().replace("T", " ") + "  "
                    + this.adapter.photos.get(i).getPhotoType();
            typeList.add(caption);
        }
        Intent intent = new Intent(this.adapter.activity, MyPhotoBigActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urlList", urlList);
        bundle.putStringArrayList("typeList", typeList);
        // currentUrl is the tapped index. It lines up with both lists because they are built in
        // photo-list order.
        bundle.putInt("currentUrl", position);
        intent.putExtras(bundle);
        this.adapter.activity.startActivity(intent);
    }
}
