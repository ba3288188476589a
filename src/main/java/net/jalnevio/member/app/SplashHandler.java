/*
 * Handler for SplashActivity that answers a message with what 0 by going to the login screen and
 * ignores every other message.
 */
package net.jalnevio.member.app;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
    final SplashActivity activity;
    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            activity.goToLogin();
            break;
        default:
            break;
        }
    }
}
