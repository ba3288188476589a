/*
 * Worker-thread step of QueryFragment.query: stores the reachability result in status, then sends
 * message 0 to QueryFragmentHandler.
 */
package net.jalnevio.member.base;

import net.jalnevio.member.api.ApiClient;

class FetchRunnable implements Runnable {
    final QueryFragment fragment;

    FetchRunnable(QueryFragment queryFragment) {
        this.fragment = queryFragment;
    }

    @Override
    public void run() {
        fragment.status = ApiClient.checkServerReachable();
        fragment.handler.sendEmptyMessage(0);
    }
}
