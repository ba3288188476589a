/*
 * Plugs into AbstractPushNotifier's save-then-notify flow with message type 10. Before notifying,
 * it overwrites the message title with the fixed my-messages title, and it targets
 * MessageActivity.
 */
package net.jalnevio.member.push;

import android.app.Activity;
import android.content.Context;

import net.jalnevio.member.app.MessageActivity;
import net.jalnevio.member.domain.PushMsgBody;

/**
 * 我的消息的推送消息处理器
 */
public class MessageListNotifier extends AbstractPushNotifier {
	
	public MessageListNotifier(Context context) {
		super(context);
	}

	@Override
	protected int getMessageType() {
		return 10;
	}

	@Override
	protected void prepareBody(PushMsgBody body) {
		body.setTitle("我的消息");
	}

	@Override
	protected Class<? extends Activity> getActivityClass() {
		return MessageActivity.class;
	}
}
