/*
 * List adapter for the satisfaction survey screen. Each PushMsgBody row shows its message and
 * date-time. When the item has a reply date, the row also shows a reply block with the reply time,
 * a satisfaction label mapped by the activity, and the reply text.
 */
package net.jalnevio.member.app;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.jalnevio.member.R;
import net.jalnevio.member.base.ListBaseAdapter;
import net.jalnevio.member.domain.PushMsgBody;

class SatisfactionAdapter extends ListBaseAdapter<PushMsgBody, View> {
    final SatisfactionSurveyActivity activity;

    public SatisfactionAdapter(SatisfactionSurveyActivity activity, ArrayList<PushMsgBody>messages)
    {
    	super(messages, activity);
    	this.activity = activity;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        SatisfactionViewHolder satisfactionViewHolder;
        if (convertView == null){
        	convertView = View.inflate(activity.getApplicationContext(), R.layout.list_item_satisfaction, null);
        	satisfactionViewHolder = new SatisfactionViewHolder(this);
        	satisfactionViewHolder.backContainer = ((LinearLayout)convertView.findViewById(R.id.back_container));
        	satisfactionViewHolder.dateTimeView = ((TextView)convertView.findViewById(R.id.message_datetime));
        	satisfactionViewHolder.messageView = ((TextView)convertView.findViewById(R.id.message));
        	satisfactionViewHolder.backDateTimeView = ((TextView)convertView.findViewById(R.id.back_datetime));
        	satisfactionViewHolder.backSatisfactionView = ((TextView)convertView.findViewById(R.id.satisfaction_label));
        	satisfactionViewHolder.backContentView = ((TextView)convertView.findViewById(R.id.back_content));
        	convertView.setTag(satisfactionViewHolder);
        }else{
        	satisfactionViewHolder = (SatisfactionViewHolder)convertView.getTag();
        }
        // The reply block is hidden first on every bind, so a recycled row that showed a reply
        // does not keep it for an item without one.
        satisfactionViewHolder.backContainer.setVisibility(View.GONE);
        PushMsgBody pushMsgBody = (PushMsgBody)getItem(position);
        // For a null item, the row keeps the message texts from any earlier item, and the reply
        // block stays hidden.
        if (pushMsgBody != null)
        {
            satisfactionViewHolder.messageView.setText(pushMsgBody.getMessage());
            satisfactionViewHolder.dateTimeView.setText(pushMsgBody.getDateTime());
            // Only a non-empty reply date makes the reply block visible; the other reply fields
            // are set without checking their own content.
            if (!TextUtils.isEmpty(pushMsgBody.getBackDateTime()))
            {
                satisfactionViewHolder.backContainer.setVisibility(View.VISIBLE);
                TextView backDateTimeView = satisfactionViewHolder.backDateTimeView;
                String backDateTime;
                if (pushMsgBody == null) {
                    backDateTime = "";
                } else {
                    // Each T in the reply date becomes a space, so the date and the time show as
                    // two words.
                    backDateTime = pushMsgBody.getBackDateTime().replace("T", " ");
                }
                backDateTimeView.setText(backDateTime);
                // The shown label is the activity's mapping of the reply satisfaction value,
                // placed after a fixed prefix.
                satisfactionViewHolder.backSatisfactionView.setText("满意度:" + this.activity.getSatisfactionLabel(pushMsgBody.getBackSatisfaction()));
                // A null reply content is appended as the text null by string concatenation.
                satisfactionViewHolder.backContentView.setText("回复内容:" + pushMsgBody.getBackContent());
             
            }
        }
        return convertView;
    }
}
