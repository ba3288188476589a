/*
 * Checks server reachability for the balance query and stores the result in the activity's status.
 * It then either schedules another try or sends the query to the activity's handler.
 */
package net.jalnevio.member.app;

import android.os.Bundle;
import android.os.Message;

import net.jalnevio.member.api.ApiClient;

class ConnectionRetryTask implements Runnable {
    final BalanceQueryListener owner;
    ConnectionRetryTask(BalanceQueryListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        owner.activity.status = ApiClient.checkServerReachable();
        // With errorState at 0 or 1 and a status other than "true", BalanceQueryRetryTask runs
        // after 5000 ms. At 2 or more, the query params and the count are sent even though the
        // check failed.
        if (!"true".equals(owner.activity.status) && owner.activity.errorState < 2) {
            owner.activity.hideProgress();
            owner.activity.handler.postDelayed(new BalanceQueryRetryTask(owner.activity), 5000);
        } else {
            Message message = Message.obtain();
            Bundle data = new Bundle();
            data.putSerializable("params", owner.activity.params);
            data.putInt("numConnected", owner.activity.errorState);
            message.setData(data);
            owner.activity.handler.sendMessage(message);
        }
    }
}
