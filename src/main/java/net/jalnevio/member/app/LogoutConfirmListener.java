/*
 * Confirmation callback that logs the member out. It tells SubmitClientIdService that isLogin is
 * false, clears the stored password and member name, finishes the open activities through
 * AppContext, and then opens the login screen.
 */
package net.jalnevio.member.app;

import android.content.Intent;

import net.jalnevio.member.service.SubmitClientIdService;
import net.jalnevio.member.util.ConfirmCallback;
import net.jalnevio.member.util.MemberPrefs;

class LogoutConfirmListener implements ConfirmCallback {
    final SettingActivity activity;

    LogoutConfirmListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    public void onConfirm()
    {
        Intent intent = new Intent(this.activity, SubmitClientIdService.class).putExtra("isLogin", false);
        activity.startService(intent);
        // The password is always removed; the member name is removed only when one is stored.
        MemberPrefs.remove(this.activity, "member_pwd");
        if (MemberPrefs.getString(this.activity, "memberName") != null) {
            MemberPrefs.remove(this.activity, "memberName");
        }
        AppContext.getInstance().finishAllActivities();
        SettingActivity.launchActivity(this.activity, LoginActivity.class);
    }
}
