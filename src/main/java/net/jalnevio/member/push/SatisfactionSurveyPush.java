/*
 * Supplies AbstractPushNotifier with what this notification type needs: the message type code 20,
 * a fixed survey title set on the body, and SatisfactionSurveyActivity as the screen to open.
 */
package net.jalnevio.member.push;

import android.app.Activity;
import android.content.Context;

import net.jalnevio.member.app.SatisfactionSurveyActivity;
import net.jalnevio.member.domain.PushMsgBody;

/**
 * 推送消息处理器：满意度调查
 * 
 */
public class SatisfactionSurveyPush extends AbstractPushNotifier {

	public SatisfactionSurveyPush(Context context) {
		super(context);
	}

	@Override
	protected int getMessageType() {
		return 20;
	}

	@Override
	protected void prepareBody(PushMsgBody body) {
		body.setTitle("满意度调查");
	}

	@Override
	protected Class<? extends Activity> getActivityClass() {
		return SatisfactionSurveyActivity.class;
	}

}
