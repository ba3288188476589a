package net.jalnevio.member.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.jalnevio.member.R;
import net.jalnevio.member.domain.MyPhotosShows;

/**
 * Grid adapter for the filtered photos. A null list, as passed after a failed request, shows zero
 * cells.
 */
class MyPhotosShowsAdapter extends BaseAdapter {
    List<MyPhotosShows> photos;
    final MyPhotosShowsActivity activity;

    MyPhotosShowsAdapter(MyPhotosShowsActivity paramMyPhotosShowsActivity, List<MyPhotosShows> paramList)
    {
        this.activity = paramMyPhotosShowsActivity;
        this.photos = paramList;
    }

    public int getCount()
    {
        if (this.photos == null) {
            return 0;
        }
        return this.photos.size();
    }

    public Object getItem(int paramInt)
    {
        // With no list, or past the end, an empty string is returned rather than an exception.
        if ((this.photos == null) || (paramInt >= this.photos.size())) {
            return "";
        }
        return this.photos.get(paramInt);
    }

    public long getItemId(int paramInt)
    {
        if (this.photos == null) {
            return 0L;
        }
        return paramInt;
    }

    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        MyPhotosShowsViewHolder myPhotosShowsViewHolder;
        if (paramView == null)
        {
        	myPhotosShowsViewHolder = new MyPhotosShowsViewHolder(this.activity);
            paramView = LayoutInflater.from(this.activity).inflate(R.layout.gridview_item_pic, null);
       	myPhotosShowsViewHolder.image = ((ImageView)paramView.findViewById(R.id.gridview_item_pic_image));
            paramView.setTag(myPhotosShowsViewHolder);
        }else{
        	myPhotosShowsViewHolder = ((MyPhotosShowsViewHolder)paramView.getTag());
        }
        // The tag carries the position to the click listener. It must be rewritten on each bind,
        // since cells are recycled.
        myPhotosShowsViewHolder.image.setTag(Integer.valueOf(paramInt));
        AppContext.getInstance();
        ImageLoader localImageLoader = AppContext.imageLoader;
        String str = this.photos.get(paramInt).getBigImageUrl();
        ImageView localImageView = myPhotosShowsViewHolder.image;
        AppContext.getInstance();
        // Uses the app-wide displayOptions field directly.
        localImageLoader.a(str, localImageView, AppContext.displayOptions);
        
        // Each bind attaches a new listener, which reads the position from the image tag.
        myPhotosShowsViewHolder.image.setOnClickListener(new MyPhotosShowsItemClickListener(this));
        return paramView;
    }
}
