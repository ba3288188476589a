/*
 * Routes the action-bar back button to the activity's overridable goBack.
 */
package net.jalnevio.member.base;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final BaseActivity activity;

    BackClickListener(BaseActivity base) {
        activity = base;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
