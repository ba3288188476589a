/*
 * When the splash dialog is cancelled, schedules SplashLoginTask on the activity's delayHandler to
 * run after 2000 ms.
 */
package net.jalnevio.member.app;

import android.content.DialogInterface;

class SplashCancelListener implements DialogInterface.OnCancelListener {
    final SplashActivity activity;
    SplashCancelListener(SplashActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {
        activity.delayHandler.postDelayed(new SplashLoginTask(this), 2000);
    }
}
