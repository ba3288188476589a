/*
 * Handles the update check started on the splash screen. A readable reply goes, with the installed
 * version code, to AppUpdater, with the activity as its listener. A failed request goes straight
 * to autoLogin.
 */
package net.jalnevio.member.app;

import com.alibaba.fastjson.JSON;

import net.jalnevio.member.domain.Update;
import net.jalnevio.member.util.AppInfoUtil;
import net.jalnevio.member.util.AppUpdater;
import net.tsz.afinal.http.AjaxCallBack;

class SplashUpdateCallback extends AjaxCallBack<Object> {
    final SplashActivity activity;
    SplashUpdateCallback(SplashActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(Object t) {			 
		// A reply that can't be read goes on to auto-login, as a failed check does.
		try {
			//获取现在的版本号
			int oldVersionCode = AppInfoUtil.getVersionCode(activity);
			
			Update resultMessage = JSON.parseObject(t.toString(),
					Update.class);
			// Both version codes are passed as strings, so 3 and 4 become "3" and "4".
			AppUpdater updater = new AppUpdater(activity, oldVersionCode + "",
					resultMessage.getVersionCode() + "",
					resultMessage.getApkUrl(),
					resultMessage.getDescription(),
					resultMessage.getIsForced());
			updater.setUpdateListener(activity);
			updater.checkUpdate(); // 检查版本更新
		} catch (Exception e) {
			activity.autoLogin();
		}		
    }
    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    	// autoLogin is called before the base onFailure.
    	activity.autoLogin();
        super.onFailure(t, errorNo, strMsg);
    }
}
