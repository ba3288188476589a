/*
 * Click listener for the message screen whose handler ignores every click.
 */
package net.jalnevio.member.app;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final MessageActivity activity;

    EmptyClickListener(MessageActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
    }
}
