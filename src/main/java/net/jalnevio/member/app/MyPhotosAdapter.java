/*
 * Grid adapter over a list of MyPhotosShows for MyPhotosActivity. It inflates one picture cell per
 * item and reuses cells through MyPhotoViewHolder. It tags each image with its position and
 * attaches a MyPhotoItemClickListener, which reads the photos list back from this adapter to build
 * the full-size viewer's lists.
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

class MyPhotosAdapter extends BaseAdapter {
    /**
     * May be null; the count, item and id methods treat null as an empty list.
     */
    List<MyPhotosShows> photos;
    final MyPhotosActivity activity;

    MyPhotosAdapter(MyPhotosActivity activity, List<MyPhotosShows> photos)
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
        // A null list or an out-of-range position returns an empty string rather than throwing.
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
        MyPhotoViewHolder holder;
        if (convertView == null)
        {
        	holder = new MyPhotoViewHolder(this.activity);
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.gridview_item_pic, null);
            holder.image = (ImageView) convertView.findViewById(R.id.gridview_item_pic_image);
            convertView.setTag(holder);
        }else{
        	holder = (MyPhotoViewHolder) convertView.getTag();
        }
        // The position is re-tagged on every call, because a recycled cell may still carry the tag
        // of another position.
        holder.image.setTag(Integer.valueOf(position));
        AppContext.imageLoader.a(this.photos.get(position).getBigImageUrl(), holder.image, AppContext.getInstance().getDisplayImageOptions());
        // A fresh listener is set on each bind; it finds the position from the view's tag, not
        // from its own state.
        holder.image.setOnClickListener(new MyPhotoItemClickListener(this));
        return convertView;
    }
}
