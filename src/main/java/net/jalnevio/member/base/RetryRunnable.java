package net.jalnevio.member.base;

import net.jalnevio.member.api.ApiClient;

class RetryRunnable implements Runnable {
    final RetryCallback callback;

    RetryRunnable(RetryCallback retryCallback) {
        callback = retryCallback;
    }

    @Override
    public void run() {
        callback.fragment.status = ApiClient.checkServerReachable();
        // Below 2 retries with the server not "true", query() runs again on the main thread (it may
        // show a dialog). Otherwise the main-thread handler decides, as for a first attempt.
        if (!"true".equals(callback.fragment.status) && callback.fragment.retryCount < 2) {
            callback.fragment.handler.post(new DelayedRetryRunnable(callback.fragment));
            return;
        } else {
            callback.fragment.handler.sendEmptyMessage(0);
            return;
        }
    }
}
