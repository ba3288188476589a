package net.jalnevio.member.base;

class DelayedRetryRunnable implements Runnable {
    final QueryFragment fragment;

    DelayedRetryRunnable(QueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Runs on the handler's thread via post or postDelayed. The count rises before query() so
        // the next failure sees it.
        fragment.retryCount = 1 + fragment.retryCount;
        fragment.query();
    }
}
