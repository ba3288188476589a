/*
 * Confirmation callback for the main screen that asks the app context to finish all open
 * activities once the user confirms.
 */
package net.jalnevio.member.app;

import net.jalnevio.member.util.ConfirmCallback;

class LogoutRefreshListener implements ConfirmCallback {
    final MainActivity activity;

    LogoutRefreshListener(MainActivity activity)
    {
        this.activity = activity;
    }

    public void onConfirm()
    {
        AppContext.getInstance().finishAllActivities();
    }
}
