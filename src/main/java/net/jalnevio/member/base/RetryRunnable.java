package net.jalnevio.member.base;

import net.jalnevio.member.api.ApiClient;

class RetryRunnable implements Runnable {
    final RetryCallback callback;

    RetryRunnable(RetryCallback retryCallback) {
        callback = retryCallback;
    }

    @Override
    public void run() {
        callback.fragment.status = ApiClient.getServerUrl();
        // Below 2 retries with the server not "true", query() is called again directly. Otherwise
        // the main-thread handler decides, as for a first attempt.
        if (!"true".equals(callback.fragment.status) && callback.fragment.retryCount < 2) {
            callback.fragment.query();
            callback.fragment.retryCount++;
            return;
        } else {
            callback.fragment.handler.sendEmptyMessage(0);
            return;
        }
    }
}
