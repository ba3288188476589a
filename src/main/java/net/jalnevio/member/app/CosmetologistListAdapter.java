/*
 * Shows CosmetologistOrProject items as rows of the listitem_cosmetologist layout, each with a
 * photo, a name and an introduction. It also ties image loading to scrolling. The constructor
 * registers the adapter as the scroll listener of the ListView it is given, so the scroll
 * callbacks below run only for that list.
 */
package net.jalnevio.member.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import net.jalnevio.member.base.ListBaseAdapter;
import net.jalnevio.member.domain.CosmetologistOrProject;

class CosmetologistListAdapter extends ListBaseAdapter<CosmetologistOrProject, View> implements OnScrollListener {
    final CosmetologistOrProjectListActivity activity;
    public CosmetologistListAdapter(CosmetologistOrProjectListActivity activity, ListView listView, List list) {
        super(list, activity);
        this.activity = activity;
        inflater = LayoutInflater.from(activity.getApplicationContext());
        listView.setOnScrollListener(this);
    }

    private LayoutInflater inflater;
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {        
        CosmetologistViewHolder holder = null;
        if (convertView == null) {
            holder = new CosmetologistViewHolder(this);
            convertView = inflater.inflate(R.layout.listitem_cosmetologist, null);
            holder.photoView = (ImageView) convertView.findViewById(R.id.photo);
            holder.introduceView = (TextView) convertView.findViewById(R.id.introduce);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (CosmetologistViewHolder) convertView.getTag();
        }
        // The item is used without a null check, so every entry in the list must be non-null here.
        CosmetologistOrProject item = (CosmetologistOrProject) this.getItem(position);
        holder.introduceView.setText(item.getIntroduce());
        holder.nameView.setText(item.getName());
        // The photo goes to AppContext.imageLoader with the shared display options. The call
        // repeats on every bind, recycled rows included.
        AppContext.imageLoader.a(item.getPhoto(), holder.photoView, AppContext.displayOptions);
        return convertView;
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle calls imageLoader.e(), while touch scrolling and fling both call imageLoader.d(),
        // so the two movement states are treated alike.
        switch (scrollState) {
        case OnScrollListener.SCROLL_STATE_IDLE:
            AppContext.imageLoader.e();
            break;
        case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            AppContext.imageLoader.d();
            break;
        case OnScrollListener.SCROLL_STATE_FLING:
            AppContext.imageLoader.d();
            break;
        }        
    }
}
