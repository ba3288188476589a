package net.jalnevio.member.app;

import net.jalnevio.member.util.ConfirmCallback;

class LogoutRefreshListener implements ConfirmCallback {
    final MainActivity activity;

    LogoutRefreshListener(MainActivity paramMainActivity)
    {
        this.activity = paramMainActivity;
    }

    /**
     * Finishes every activity through the app context, whichever screen raised the confirm.
     */
    public void onConfirm()
    {
        AppContext.getInstance().finishAllActivities();
    }
}
