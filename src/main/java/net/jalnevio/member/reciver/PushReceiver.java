/*
 * Handles push broadcasts by the integer "action" extra. For 10001 it decodes the byte payload
 * into a String and hands it to MsgProcessService. For 10002 it stores the new client id, and
 * starts SubmitClientIdService with isLogin true when a saved mobile and password exist and the id
 * has changed. Any other action is ignored.
 */
package net.jalnevio.member.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import net.jalnevio.member.service.MsgProcessService;
import net.jalnevio.member.service.SubmitClientIdService;
import net.jalnevio.member.util.MemberPrefs;

/**
 * 处理推送的广播相关动作
 * 1，10001：透传数据到达 2，10002：clientId到达
 */
public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();

		switch (bundle.getInt("action")) {
		case 10001:
			byte[] payload = bundle.getByteArray("payload");
			if (payload != null) {
				// new String(byte[]) decodes with the platform default charset.
				String data = new String(payload);
				MsgProcessService.startWithMessage(context, data, MsgProcessService.class);
			}
			break;
		case 10002:
			String clientId = bundle.getString("clientid");
			if (!TextUtils.isEmpty(clientId)) {
				// Read before setClientId below so the comparison uses the previously stored id,
				// not the one just saved.
				String oldClientId = MemberPrefs.getClientId(context);
				MemberPrefs.setClientId(context, clientId);
				String mobileString = MemberPrefs.getMobile(context);
				String pwdString = MemberPrefs.getPassword(context);
				// Re-upload only for a user with saved credentials and a different id; the same id
				// delivered twice starts nothing the second time.
				if ((!TextUtils.isEmpty(mobileString)
						&& !TextUtils.isEmpty(pwdString)) && (!clientId.equals(oldClientId))) {
					Intent serviceIntent = new Intent(context,
							SubmitClientIdService.class);
					serviceIntent.putExtra("isLogin", true);
					context.startService(serviceIntent);
				}
			}
			break;
		default:
			break;
		}
	}
}
