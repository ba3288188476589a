/*
 * Adapter that shows Complaints rows in one of two layouts, left or right, chosen by parsing the
 * isComMeg string as a boolean. getItemViewType and getViewTypeCount report the same split. The
 * ListView therefore hands back only a recycled row with the matching layout, so getView can reuse
 * that row's ComplaintViewHolder tag without checking which layout it has.
 */
package net.jalnevio.member.complaint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.jalnevio.member.app.R;
import net.jalnevio.member.domain.Complaints;

public class ComplaintAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Complaints> complaints;
    private Context context;
    private static final String TAG = ComplaintAdapter.class.getSimpleName();

    public ComplaintAdapter(Context context, List<Complaints> complaints) {
        this.context = context;
        this.complaints = complaints;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return complaints != null ? complaints.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        // With a null list this returns an empty string instead of null.
        return complaints != null ? complaints.get(position) : "";
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public int getItemViewType(int position) {
        /*
         * 按 isComMeg 区分两种布局类型.
		 */
        Complaints complaint = complaints.get(position);
        // parseBoolean gives true only for "true" in any letter case; null or any other text gives
        // false. So "TRUE" gives type 0 (left layout) and "yes" gives type 1 (right layout).
        boolean isMyself = Boolean.parseBoolean(complaint.getIsComMeg());
        return isMyself ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ComplaintViewHolder complaintHolder;
        Complaints complaintsItem = complaints.get(position);
        boolean isComMsg = Boolean.parseBoolean(complaintsItem.getIsComMeg());
        if (convertView == null) {
            if (isComMsg) {
                convertView = inflater.inflate(R.layout.layout_complaint_leftitem, null);
            } else {
                convertView = inflater.inflate(R.layout.layout_complaint_rightitem, null);
            }
            complaintHolder = new ComplaintViewHolder();
            complaintHolder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
            complaintHolder.mobileView = (TextView) convertView.findViewById(R.id.tv_mobile);
            complaintHolder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
            complaintHolder.isComMeg = isComMsg;

            // Selection is set once, when the row is created; recycled rows keep it.
            complaintHolder.mobileView.setSelected(true);
            convertView.setTag(complaintHolder);

        } else {

            complaintHolder = (ComplaintViewHolder) convertView.getTag();

        }
        // Every "T" in the string becomes a space, not only the one separating date from time.
        complaintHolder.dateView.setText(complaintsItem.getDateTime().replace("T", " "));
        complaintHolder.mobileView.setText(complaintsItem.getMemberMobile());
        complaintHolder.contentView.setText(complaintsItem.getContentes());

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

}
