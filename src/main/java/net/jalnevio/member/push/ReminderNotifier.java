/*
 * Base for reminder pushes whose message text is a phone number. doHandle passes that number to
 * fetchReminder, which requests the result through ApiClient.getTicketResult with a
 * ReminderCallBack. That callback calls showNotification with the fetched text. showNotification
 * opens the subclass's target screen directly if it is on top and otherwise posts a notification.
 * Subclasses supply only the title and the target activity.
 */
package net.jalnevio.member.push;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Random;

import net.jalnevio.member.api.ApiClient;
import net.jalnevio.member.api.PushMessageHandler;
import net.jalnevio.member.app.AppContext;
import net.jalnevio.member.util.NotificationHelper;

/**
 * 微会员APP消息推送通知的抽象父类，各个不同的推送消息通知的公共执行流程步骤。
 */
public abstract class ReminderNotifier extends PushMessageHandler {

	/**
	 * Shared by all instances and replaced on each construction. ReminderCallBack draws
	 * notification ids from it.
	 */
	static Random random;

	public ReminderNotifier(Context context) {
		super(context);
		this.mContext = context;
		random = new Random();
	}

	protected abstract Class<? extends Activity> getActivityClass();

	public abstract String getTitle();

	private Context mContext;
	/**
	 * Counts retries of failed fetches for this notifier. ReminderCallBack advances it.
	 */
	int retryCount;

	final void showNotification(String title, String msg, boolean isFicker,
			int notificationId) {
		Class<? extends Activity> activityClazz = getActivityClass();
		Intent intent = new Intent(mContext, activityClazz);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("t", msg);
		if (intent != null) {
			if (AppContext.getInstance().getTopActivityName()
					.equals(activityClazz.getName())) {
				mContext.startActivity(intent);
			} else {
				PendingIntent pi = PendingIntent.getActivity(mContext,
						notificationId, intent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				// Example: with the title 余额查询, the text reads 查看余额查询预约查询结果. The fetched message
				// travels only in the t extra.
				NotificationHelper.getInstance(mContext).showNotification(pi,
						"发来短信", "查看" + title + "预约查询结果", notificationId,
						isFicker);
			}
		}
	}

	public void fetchReminder(Context context, String phone) {
		ApiClient.getTicketResult(phone, new ReminderCallBack(this, context,
				phone));
	}


	@Override
	protected boolean doHandle() {
		boolean result = false;
		
		if (message != null) {
			fetchReminder(mContext, message.getMessage());
			result = true;
		}
		
		return result;
	}
}
