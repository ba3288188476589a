/*
 * Item click handler for the survey list. It opens SatisfactionSurveyInfoActivity for the tapped
 * message, passing the PushMsgBody and its satisfaction label, and waits for a result with request
 * code 0.
 */
package net.jalnevio.member.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.jalnevio.member.domain.PushMsgBody;

class SatisfactionItemClickListener implements AdapterView.OnItemClickListener {
    final SatisfactionSurveyActivity activity;

    SatisfactionItemClickListener(SatisfactionSurveyActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent(this.activity, SatisfactionSurveyInfoActivity.class);
        // The item is read from the list view's adapter at the clicked position; it must be a
        // non-null PushMsgBody, since the next lines use it.
        PushMsgBody pushMsgBody = (PushMsgBody)this.activity.listView.getAdapter().getItem(position);
        // Passing it as an extra requires PushMsgBody to be Serializable or Parcelable.
        intent.putExtra("pushMsgBody", pushMsgBody);
        String satisfaction = this.activity.getSatisfactionLabel(pushMsgBody.getBackSatisfaction());
        intent.putExtra("satisfaction", satisfaction);
        this.activity.startActivityForResult(intent, 0);
    }
}
