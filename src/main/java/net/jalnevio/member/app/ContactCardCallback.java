/*
 * Caches the contact reply under the "contactInfomation" preference, then passes the same content
 * to bindContact. The cache is written first, so it is already set if binding throws. A failed
 * request changes nothing.
 */
package net.jalnevio.member.app;

import android.content.Context;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.Result;
import net.jalnevio.member.util.MemberPrefs;

class ContactCardCallback extends BaseCallBack<String> {
    final ContactOrMemberCardInformationActivity activity;
    ContactCardCallback(ContactOrMemberCardInformationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public void onResult(Result result) {
        MemberPrefs.putString(activity, "contactInfomation", result.getContent());
        activity.bindContact(result.getContent());
    }
    @Override
    public void onFailResult(Result result) {
        
    }
}
