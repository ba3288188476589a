/*
 * Supplies the customer-points title and IntegralQueryActivity as the target for
 * ReminderNotifier's fetch-and-notify flow, using message type code 114.
 */
package net.jalnevio.member.push;

import android.app.Activity;
import android.content.Context;

import net.jalnevio.member.app.IntegralQueryActivity;

/**
 * 微会员APP的积分查询消息推送处理器
 */
public class IntegralQueryReminder extends ReminderNotifier {

	public IntegralQueryReminder(Context context) {
		super(context);
	}

	@Override
	protected int getMessageType() {
		return 114;
	}

	@Override
	public String getTitle() {
		return "顾客积分查询";
	}

	@Override
	protected Class<? extends Activity> getActivityClass() {
		return IntegralQueryActivity.class;
	}
}
