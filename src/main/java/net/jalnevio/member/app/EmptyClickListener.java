package net.jalnevio.member.app;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final MessageActivity activity;

    EmptyClickListener(MessageActivity paramMessageActivity)
    {
        this.activity = paramMessageActivity;
    }

    /**
     * Empty handler. Setting any click listener makes the view clickable, so taps stop here.
     */
    public void onClick(View paramView)
    {
    }
}
