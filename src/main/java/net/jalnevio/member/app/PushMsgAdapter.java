package net.jalnevio.member.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import net.jalnevio.member.R;
import net.jalnevio.member.base.ListBaseAdapter;
import net.jalnevio.member.domain.PushMsgBody;

/**
 * List adapter for push messages. Each row shows the date-time, message text and data fields.
 */
class PushMsgAdapter extends ListBaseAdapter<PushMsgBody, View> {
    private LayoutInflater inflater;
    final MessageActivity activity;

    public PushMsgAdapter(MessageActivity paramMessageActivity, ArrayList<PushMsgBody>paramArrayList)
    {
    	super(paramArrayList, paramMessageActivity);
    	this.activity = paramMessageActivity;
        // The inflater is fetched once from the base adapter's context and reused for every row.
        this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        PushMsgViewHolder pushMsgViewHolder;
        // Rows are inflated only when no recycled view is given. The holder kept in the tag avoids
        // repeating findViewById.
        if (paramView == null)
        {
            pushMsgViewHolder = new PushMsgViewHolder(this);
            paramView = this.inflater.inflate(R.layout.list_item_push_msg, null);
            pushMsgViewHolder.dateTimeView = ((TextView)paramView.findViewById(R.id.push_message_datetime));
            pushMsgViewHolder.messageView = ((TextView)paramView.findViewById(R.id.push_message));
            pushMsgViewHolder.dataView = ((TextView)paramView.findViewById(R.id.push_message_data));
            paramView.setTag(pushMsgViewHolder);
        }
        else
        {
            pushMsgViewHolder = (PushMsgViewHolder)paramView.getTag();
        }
        // All fields are rebound on every call, because a recycled row still shows the previous
        // item's text.
        PushMsgBody pushMsgBody = (PushMsgBody)getItem(paramInt);
        pushMsgViewHolder.dateTimeView.setText(pushMsgBody.getDateTime());
        pushMsgViewHolder.messageView.setText(pushMsgBody.getMessage());
        pushMsgViewHolder.dataView.setText(pushMsgBody.getData());
        return paramView;
    }
}
