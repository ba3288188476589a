/*
 * Supplies the balance-query title and BalanceQueryActivity to ReminderNotifier, using message
 * type code 102. Its notification text becomes 查看余额查询预约查询结果, built from getTitle.
 */
package net.jalnevio.member.push;

import android.app.Activity;
import android.content.Context;

import net.jalnevio.member.app.BalanceQueryActivity;

/**
 * 用于微会员APP的余额查询消息推送处理器
 */
public class BalanceQueryReminder extends ReminderNotifier {
	
	public BalanceQueryReminder(Context context) {
		super(context);
	}

	@Override
	protected int getMessageType() {
		return 102;
	}

	@Override
	public String getTitle() {
		return "余额查询";
	}

	@Override
	protected Class<? extends Activity> getActivityClass() {
		return BalanceQueryActivity.class;
	}
}
