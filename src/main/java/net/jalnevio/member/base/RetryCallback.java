/*
 * Confirm action for the pending prompt: shows progress, then rechecks the server on a new thread.
 */
package net.jalnevio.member.base;

import net.jalnevio.member.util.ConfirmCallback;

class RetryCallback implements ConfirmCallback {
    final QueryFragment fragment;

    RetryCallback(QueryFragment queryFragment) {
        this.fragment = queryFragment;
    }

    @Override
    public void onConfirm() {
        fragment.showProgress();
        Thread thread = new Thread(new RetryRunnable(this));
        thread.start();
    }
}
