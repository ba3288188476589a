/*
 * Handler for ConsultOnLineActivity whose handleMessage has no cases, so every message it receives
 * is ignored.
 */
package net.jalnevio.member.app;

import android.os.Handler;
import android.os.Message;

class ConsultHandler extends Handler {
    final ConsultOnLineActivity activity;
    ConsultHandler(ConsultOnLineActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        
        }
    }
}
