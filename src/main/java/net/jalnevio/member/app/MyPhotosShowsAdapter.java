/*
 * Grid adapter over MyPhotosShows items for the filtered photo-shows screen. Each cell is inflated
 * once, reused through MyPhotosShowsViewHolder, tagged with its position and given a
 * MyPhotosShowsItemClickListener. That listener reads the photos list back from this adapter.
 * Images use the shared AppContext.displayOptions.
 */
package net.jalnevio.member.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import net.jalnevio.member.R;
import net.jalnevio.member.domain.MyPhotosShows;

class MyPhotosShowsAdapter extends BaseAdapter {
    /**
     * May be null, as on the failure path of MyPhotosShowsCallback; the count, item and id methods
     * then behave as for an empty list.
     */
    List<MyPhotosShows> photos;
    final MyPhotosShowsActivity activity;

    MyPhotosShowsAdapter(MyPhotosShowsActivity activity, List<MyPhotosShows> photos)
    {
        this.activity = activity;
        this.photos = photos;
    }

    public int getCount()
    {
        if (this.photos == null) {
            return 0;
        }
        return this.photos.size();
    }

    public Object getItem(int position)
    {
        // A null list or an out-of-range position returns an empty string instead of throwing.
        if ((this.photos == null) || (position >= this.photos.size())) {
            return "";
        }
        return this.photos.get(position);
    }

    public long getItemId(int position)
    {
        if (this.photos == null) {
            return 0L;
        }
        // The id is the position itself.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        MyPhotosShowsViewHolder holder;
        if (convertView == null)
        {
        	holder = new MyPhotosShowsViewHolder(this.activity);
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.gridview_item_pic, null);
       	holder.image = (ImageView) convertView.findViewById(R.id.gridview_item_pic_image);
            convertView.setTag(holder);
        }else{
        	holder = (MyPhotosShowsViewHolder) convertView.getTag();
        }
        // The position is re-tagged on every bind so a recycled cell reports its current position
        // to the click listener.
        holder.image.setTag(Integer.valueOf(position));
        AppContext.imageLoader.a(this.photos.get(position).getBigImageUrl(), holder.image, AppContext.displayOptions);
        
        // A new listener is set on each bind; the position it opens comes from the view tag set
        // just above.
        holder.image.setOnClickListener(new MyPhotosShowsItemClickListener(this));
        return convertView;
    }
}
