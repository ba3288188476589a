/*
 * Handles work items one at a time on the worker thread. startWithMessage puts push text under
 * "messageNotification"; startWithSelection puts a ResultReceiver under a caller-chosen key, plus
 * include and exclude lists. onHandleIntent passes message text to PushDispatcher, and for the key
 * "10" or "20" lets MessageListNotifier or SatisfactionSurveyPush reply using that key. Both
 * helpers start whatever service class the caller passes.
 */
package net.jalnevio.member.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

import java.util.ArrayList;

import net.jalnevio.member.push.MessageListNotifier;
import net.jalnevio.member.push.PushDispatcher;
import net.jalnevio.member.push.SatisfactionSurveyPush;

/**
 * 推送消息处理，消息分发类
 * 
 * @see PushDispatcher
 */

public class MsgProcessService extends IntentService {
	public MsgProcessService() {
		// The name given to super names the worker thread.
		super("NotificationService");
	}

	public static void startWithSelection(Context context, String selection,
			ResultReceiver receiver, ArrayList<String> includeSelectionList,
			ArrayList<String> excludeSelectionList, Class<? extends Service> cls) {
		Intent intent = new Intent(context, cls);
		// The selection string itself is the extra key, so onHandleIntent only acts on it when it
		// is "10" or "20".
		intent.putExtra(selection, receiver);
		intent.putExtra("includeSelectionList", includeSelectionList);
		intent.putExtra("excludeSelectionList", excludeSelectionList);
		context.startService(intent);
	}

	/**
	 * @param context
	 * @param message
	 *            消息内容
	 * @param cls
	 */
	public static void startWithMessage(Context context, String message,
			Class<? extends Service> cls) {
		Intent intent = new Intent(context, cls);
		intent.putExtra("messageNotification", message);
		context.startService(intent);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onHandleIntent(Intent intent) {
		// The intent can be null when the system restarts the service, so every branch sits inside
		// this check.
		if (intent != null) {
			if (intent.hasExtra("messageNotification")) {
				String message = intent.getStringExtra("messageNotification");
				// 推送内容分发器
				new PushDispatcher(this, message).dispatch();
			}

			// Checked separately from the message branch, so one intent may trigger both; "10"
			// wins when both keys are present.
			if (intent.hasExtra("10")) {
				(new MessageListNotifier(this)).replyMsgList(intent, "10");
			}else if (intent.hasExtra("20")) {
				(new SatisfactionSurveyPush(this)).replyMsgList(intent, "20");
			}
		}
	}
}
