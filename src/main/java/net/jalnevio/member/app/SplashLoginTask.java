/*
 * Delayed splash step that reaches the activity through its cancel listener. It opens the main
 * screen when User.localLogin succeeds and the login screen otherwise.
 */
package net.jalnevio.member.app;

import net.jalnevio.member.domain.User;

class SplashLoginTask implements Runnable {
    final SplashCancelListener listener;
    SplashLoginTask(SplashCancelListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void run() {
        if (User.localLogin(listener.activity)) {
            listener.activity.goToMain();
        } else {
            listener.activity.goToLogin();
        }
    }
}
