/*
 * Stores the member reply under a preference key chosen by the caller, through the application
 * context, then shows it with bindMember. Because the key comes from the constructor, one class
 * can cache different lookups under different names. A failed request stores and shows nothing.
 */
package net.jalnevio.member.app;

import android.content.Context;

import net.jalnevio.member.domain.BaseCallBack;
import net.jalnevio.member.domain.Result;
import net.jalnevio.member.util.MemberPrefs;

class ContactInfoCallback extends BaseCallBack<String> {
    final ContactOrMemberCardInformationActivity activity;
    private final String prefKey;
    ContactInfoCallback(ContactOrMemberCardInformationActivity activity, Context context, String prefKey) {
        super(context);
        this.activity = activity;
        this.prefKey = prefKey;
    }
    
    @Override
    public void onResult(Result result) {		
		MemberPrefs.putString(activity.getApplicationContext(), prefKey, result.getContent());
		activity.bindMember(result.getContent());
    }
    @Override
    public void onFailResult(Result result) {
        
    }
}
