/*
 * Reacts to the password change request. A failure shows a toast. Success saves the new password,
 * closes every activity through AppContext, opens LoginActivity and tells the user to log in
 * again. Of the success parameters, only passWord is used.
 */
package net.jalnevio.member.app;

import android.content.Intent;

import net.jalnevio.member.domain.OnRequestSuccessListener;
import net.jalnevio.member.util.MemberPrefs;
import net.jalnevio.member.util.ToastUtil;

class PasswordChangeCallback implements OnRequestSuccessListener {
    final UpdatePassWordActivity activity;
    PasswordChangeCallback(UpdatePassWordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onRequestFailed() {
        ToastUtil.showShortToast(activity, "修改失败");
    }
    @Override
    public void onRequestSuccess(String shopCode, String mobile,
    		String passWord, String clientId) { //修改密码           
		MemberPrefs.setPassword(activity, passWord);
		
		AppContext.getInstance().finishAllActivities();
		activity.startActivity(new Intent(activity, LoginActivity.class));
		
		ToastUtil.showShortToast(activity, "密码修改成功,请重新登录");
    }
}
