/*
 * Runs after ConnectionRetryTask finds the server unreachable: adds one to errorState, then calls
 * showQueryConfirm.
 */
package net.jalnevio.member.app;

class BalanceQueryRetryTask implements Runnable {
    final BalanceQueryActivity activity;
    BalanceQueryRetryTask(BalanceQueryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.errorState++;
        activity.showQueryConfirm();
    }
}
