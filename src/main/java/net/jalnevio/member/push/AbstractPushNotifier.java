/*
 * Base for push handlers that keep a message history. doHandle stores the incoming message through
 * MessageDao, then notifyUser lets the subclass fill in the body with prepareBody and choose a
 * target screen with getActivityClass. If that screen is already on top, it is started again;
 * otherwise a system notification opens it. replyMsgList sends stored messages back to a requester
 * through a ResultReceiver.
 */
package net.jalnevio.member.push;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.util.ArrayList;
import java.util.Random;

import net.jalnevio.member.api.PushMessageHandler;
import net.jalnevio.member.app.AppContext;
import net.jalnevio.member.db.MessageDao;
import net.jalnevio.member.domain.PushMsgBody;
import net.jalnevio.member.util.NotificationHelper;

/**
 * 采用了模板模式的用于处理推送消息的基类
 */
public abstract class AbstractPushNotifier extends PushMessageHandler {
	
	/**
	 * Supplies a fresh request code for each notification, so each PendingIntent stays separate.
	 */
	private Random random = new Random();

	public AbstractPushNotifier(Context context) {
		super(context);
	}

	/**
	 * 
	 * @方法介绍 将推送消息保存到本地数据库中
	 */
	public void save(Context context, PushMsgBody body) {
		MessageDao.getInstance(context).insert(body);
	}

	/**
	 * 回应接收消息列表请求
	 */
	public void replyMsgList(Intent intent, String key) {
		// The intent must carry a ResultReceiver under key and may carry include and exclude type
		// lists. The query result is sent back with code 0 under msgList.
		ResultReceiver receiver = intent.getParcelableExtra(key);
		ArrayList<String> includes = (ArrayList<String>) intent.getSerializableExtra("includeSelectionList");
		ArrayList<String> excludes = (ArrayList<String>) intent.getSerializableExtra("excludeSelectionList");
		ArrayList<PushMsgBody> msgList = MessageDao.getInstance(context).queryByTypes(includes, excludes);
		Bundle bundle = new Bundle();
		bundle.putSerializable("msgList", msgList);
		receiver.send(0, bundle);
	}

	@Override
	protected boolean doHandle() {
		// Returns true whether or not a message was set.
		boolean result = true;
		
		if (message != null) {
			save(context, message);
			notifyUser();
		}
		
		return result;
	}
	
	/**
     * 用于检测指定的界面是不是正在显示的Activity
     * 
     * @param clazz
     * @return
     */
    public boolean isTopActivity(Class<? extends Activity> clazz) {
    	return clazz.getName().equals(AppContext.getInstance().getTopActivityName());
    }

	protected void startActivity(Class<? extends Activity> activityClass) {
		Intent intent = new Intent(context, activityClass);
		// NEW_TASK is required to start an activity from a non-Activity context. SINGLE_TOP reuses
		// the top instance instead of stacking a copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	/**
	 * 各个实现类实现用于填充消息体内容的方法
	 * 
	 * @param body
	 */
	protected abstract void prepareBody(PushMsgBody body);

	/**
	 * 弹出新消息通知
	 */
	protected void showNotification(Class<? extends Activity> activityClass) {
		Intent intent = new Intent(context, activityClass);
		// FLAG_CANCEL_CURRENT with a random request code gives each notification its own
		// PendingIntent.
		PendingIntent pi = PendingIntent
		.getActivity(
				context,
				random.nextInt(),
				intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		NotificationHelper.getInstance(context).showNotification(
				pi,
				message.getTitle(),
				message.getMessage(),
				true);
	}
	
	/**
	 * 抽象方法
	 * 
	 * 各个实现类实现用于设置该次操作应该启动的activity的方法。
	 */
	protected abstract Class<? extends Activity> getActivityClass();

	/**
	 * 
	 * @方法介绍 通知用户有新消息
	 */
	protected void notifyUser() {
		// prepareBody runs after save, so any changes it makes to the message come after the
		// insert call and before the title is read for the notification.
		prepareBody(message);

		Class<? extends Activity> activityClass = getActivityClass();
		if (isTopActivity(activityClass)) {
			startActivity(activityClass);
		} else {
			showNotification(activityClass);
		}
	}
}
