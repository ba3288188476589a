/*
 * Supplies the consumption-query title and ConsumeQueryActivity as the target for
 * ReminderNotifier's fetch-and-notify flow, using message type code 101.
 */
package net.jalnevio.member.push;

import android.app.Activity;
import android.content.Context;

import net.jalnevio.member.app.ConsumeQueryActivity;

public class ConsumeQueryReminder extends ReminderNotifier {

	public ConsumeQueryReminder(Context context) {
		super(context);
	}

	@Override
	protected int getMessageType() {
		return 101;
	}

	@Override
	public String getTitle() {
		return "消费查询";
	}

	@Override
	protected Class<? extends Activity> getActivityClass() {
		return ConsumeQueryActivity.class;
	}
	
}
