/*
 * Handles coupon pushes by posting a notification that opens CouponLvItemActivity with the raw
 * message data in the t extra. It always reports the message as handled.
 */
package net.jalnevio.member.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import net.jalnevio.member.api.PushMessageHandler;
import net.jalnevio.member.app.CouponLvItemActivity;
import net.jalnevio.member.util.NotificationHelper;

/**
 * 我的优惠券的推送消息处理类
 */
public class CouponReminder extends PushMessageHandler {

	public CouponReminder(Context context) {
		super(context);
	}

	@Override
	protected int getMessageType() {
		return 50;
	}

	@Override
	protected boolean doHandle() {
		boolean result = true;
		
		// message is used without a null check, so it must be set before this runs.
		String data = message.getData();
		// Example: Math.random() of 0.37 gives id 3. Ids fall in the range 0 to 9 and serve as
		// both request code and notification id.
		int notificationId = (int) ((Math.random()) * 10);
		String notifierTitle = "优惠券";
		String notifierMessage = "您有一条关于优惠券的最新消息！";
		
		Intent intent = new Intent(context, CouponLvItemActivity.class);
		intent.putExtra("t", data);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pi = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationHelper.getInstance(context).showNotification(pi, notifierTitle, notifierMessage, notificationId, true);

		return result;
	}
}
