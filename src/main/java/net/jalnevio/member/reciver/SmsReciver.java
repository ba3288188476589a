/*
 * Watches incoming SMS. Each PDU in the broadcast is decoded on its own, so parts of a multipart
 * message are checked separately. A body starting with the fixed prefix has the text between its
 * first "[" and first "]" sent as the "captcha" extra to RegisterActivity.
 */
package net.jalnevio.member.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import net.jalnevio.member.app.RegisterActivity;

public class SmsReciver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Object[] pdus = (Object[]) bundle.get("pdus");
            for (Object pdu : pdus) {
                SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdu);
                String body = sms.getDisplayMessageBody();
                // Logs sender and timestamp of every message, matching or not.
                Log.e("fml_____","number:"+sms.getOriginatingAddress()+"  time:"+sms.getTimestampMillis());
                if(body.startsWith("【美业】")){
                    int start = body.indexOf("[");
                    int end = body.indexOf("]");
                    // 短信中没有验证码括号时跳过
                    if (start < 0 || end <= start) {
                        continue;
                    }
                    // start+1 skips the "[" and end is exclusive, so "code [4821] valid" yields
                    // "4821" and "[]" yields an empty captcha.
                    String captcha=body.substring(start+1, end);
                    Intent registerIntent=new Intent( context, RegisterActivity.class);
                    // NEW_TASK is needed to start an activity from a receiver context; CLEAR_TOP
                    // with SINGLE_TOP delivers to an existing RegisterActivity instead of stacking
                    // another.
                    registerIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    registerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    registerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    registerIntent.putExtra("captcha", captcha);
                    context.startActivity(registerIntent);
                }
            }
        }
    }
}
