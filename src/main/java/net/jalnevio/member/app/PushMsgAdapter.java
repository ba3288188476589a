/*
 * List adapter for the message screen. Each PushMsgBody shows its date-time, message and data text
 * in a list_item_push_msg row. Rows are inflated once and then rebound through the
 * PushMsgViewHolder stored in the row's tag.
 */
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

class PushMsgAdapter extends ListBaseAdapter<PushMsgBody, View> {
    private LayoutInflater inflater;
    final MessageActivity activity;

    public PushMsgAdapter(MessageActivity activity, ArrayList<PushMsgBody>messages)
    {
    	super(messages, activity);
    	this.activity = activity;
        // Reads context, which ListBaseAdapter holds after the super call, and caches the inflater
        // for every later row.
        this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        PushMsgViewHolder pushMsgViewHolder;
        if (convertView == null)
        {
            pushMsgViewHolder = new PushMsgViewHolder(this);
            convertView = this.inflater.inflate(R.layout.list_item_push_msg, null);
            pushMsgViewHolder.dateTimeView = ((TextView)convertView.findViewById(R.id.push_message_datetime));
            pushMsgViewHolder.messageView = ((TextView)convertView.findViewById(R.id.push_message));
            pushMsgViewHolder.dataView = ((TextView)convertView.findViewById(R.id.push_message_data));
            // The holder rides in the row's tag so the else branch can recover it for a recycled
            // row.
            convertView.setTag(pushMsgViewHolder);
        }
        else
        {
            pushMsgViewHolder = (PushMsgViewHolder)convertView.getTag();
        }
        // getItem comes from ListBaseAdapter. All three texts are set on every bind, so a reused
        // row keeps no text from its earlier item.
        PushMsgBody pushMsgBody = (PushMsgBody)getItem(position);
        pushMsgViewHolder.dateTimeView.setText(pushMsgBody.getDateTime());
        pushMsgViewHolder.messageView.setText(pushMsgBody.getMessage());
        pushMsgViewHolder.dataView.setText(pushMsgBody.getData());
        return convertView;
    }
}
