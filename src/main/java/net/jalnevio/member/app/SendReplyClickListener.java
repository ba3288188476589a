/*
 * Click handler for the message screen's date dialog. It copies the dialog's date string into
 * defaultDate and shows it in the start or end date field, chosen by the activity's selectingEnd
 * flag.
 */
package net.jalnevio.member.app;

import android.view.View;

class SendReplyClickListener implements View.OnClickListener {
    final MessageActivity activity;

    SendReplyClickListener(MessageActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        this.activity.defaultDate = this.activity.dateDialog.getDateString();
        // When selectingEnd is false, the start field is filled; when it is true, the end field
        // is.
        if (!this.activity.selectingEnd) {
            this.activity.startDateView.setText(this.activity.defaultDate);
        } else if (this.activity.selectingEnd) {
            this.activity.endDateView.setText(this.activity.defaultDate);
        }
    }
}
