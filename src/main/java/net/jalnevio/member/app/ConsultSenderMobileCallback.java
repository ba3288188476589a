/*
 * Removes the stored "senderMobile" preference once the request succeeds. A failed request leaves
 * it in place because onFailResult is empty.
 */
package net.jalnevio.member.app;

import android.content.Context;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.Result;
import net.jalnevio.member.util.MemberPrefs;

class ConsultSenderMobileCallback extends BaseCallBack<String> {
    final ConsultOnLineActivity activity;
    ConsultSenderMobileCallback(ConsultOnLineActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public void onResult(Result result) {
        MemberPrefs.remove(activity, "senderMobile");        
    }
    @Override
    public void onFailResult(Result result) {
        
    }
}
