/*
 * Confirmation callback for the balance query screen: on confirm it lets the activity handle the
 * retry first, then starts a ConnectionRetryTask on a new background thread.
 */
package net.jalnevio.member.app;

import net.jalnevio.member.util.ConfirmCallback;

class BalanceQueryListener implements ConfirmCallback {
    final BalanceQueryActivity activity;

    BalanceQueryListener(BalanceQueryActivity activity)
    {
        this.activity = activity;
    }

    public void onConfirm()
    {
        this.activity.onRetry();
        new Thread(new ConnectionRetryTask(this)).start();
    }
}
