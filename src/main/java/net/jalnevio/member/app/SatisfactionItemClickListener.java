package net.jalnevio.member.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.jalnevio.member.domain.PushMsgBody;

class SatisfactionItemClickListener implements AdapterView.OnItemClickListener {
    final SatisfactionSurveyActivity activity;

    SatisfactionItemClickListener(SatisfactionSurveyActivity paramSatisfactionSurveyActivity)
    {
        this.activity = paramSatisfactionSurveyActivity;
    }

    /**
     * Opens the detail screen for the tapped message along with its resolved satisfaction label.
     * Request code 0 lets this activity receive the result.
     */
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        Intent localIntent = new Intent(this.activity, SatisfactionSurveyInfoActivity.class);
        PushMsgBody pushMsgBody = (PushMsgBody)this.activity.listView.getAdapter().getItem(paramInt);
        localIntent.putExtra("pushMsgBody", pushMsgBody);
        String satisfaction = this.activity.getSatisfactionLabel(pushMsgBody.getBackSatisfaction());
        localIntent.putExtra("satisfaction", satisfaction);
        this.activity.startActivityForResult(localIntent, 0);
    }
}
