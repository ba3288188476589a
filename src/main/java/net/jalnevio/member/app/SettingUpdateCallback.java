/*
 * Handles the update check started from SettingActivity. A readable reply becomes an Update and
 * goes, with the installed version code, to AppUpdater, which reports to the activity. Any
 * exception along the way is dropped without notice. A failed request shows a timeout toast before
 * the base onFailure runs.
 */
package net.jalnevio.member.app;

import com.alibaba.fastjson.JSON;

import net.jalnevio.member.domain.Update;
import net.jalnevio.member.util.AppInfoUtil;
import net.jalnevio.member.util.AppUpdater;
import net.jalnevio.member.util.ToastUtil;
import net.tsz.afinal.http.AjaxCallBack;

class SettingUpdateCallback extends AjaxCallBack<Object> {
    final SettingActivity activity;
    SettingUpdateCallback(SettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(Object t) {		
		try {
			int oldVersionCode = AppInfoUtil.getVersionCode(activity);
			Update resultMessage = JSON.parseObject(t.toString(),
					Update.class);
			AppUpdater updater = new AppUpdater(activity, oldVersionCode + "",
					resultMessage.getVersionCode() + "",
					resultMessage.getApkUrl(),
					resultMessage.getDescription(),
					resultMessage.getIsForced());
			updater.setUpdateListener(activity);
			updater.checkUpdate();
		} catch (Exception e) {
		}		
    }
    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    	ToastUtil.showShortToast(activity, "检查更新超时，请稍后重试");//消息提示
        super.onFailure(t, errorNo, strMsg);
    }
    
}
