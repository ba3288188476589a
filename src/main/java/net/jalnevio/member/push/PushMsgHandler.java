/*
 * Parses the pushed body into a PushMsgBody and offers it to each known handler in turn, stopping
 * at the first one that takes it.
 */
package net.jalnevio.member.push;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import net.jalnevio.member.api.PushMessageHandler;
import net.jalnevio.member.domain.PushMsgBody;

/**
 * 处理推送消息的唯一Handler
 */
public class PushMsgHandler {

	private Context context;
	private PushMsgBody body;

	public PushMsgHandler(Context context, String json) {
		this.body = JSON.parseObject(json, PushMsgBody.class);
		this.context = context;
	}

	protected boolean dispatchToHandlers() {
		boolean result = true;
		// A fresh set of handlers is built on every call, each holding the same body. The array
		// order decides which handler gets the first chance.
		PushMessageHandler[] handlers = new PushMessageHandler[] {
				new BalanceQueryReminder(context).setMessage(body),
				new ConsultationReminder(context).setMessage(body),
				new ConsumeQueryReminder(context).setMessage(body),
				new CouponReminder(context).setMessage(body),
				new IntegralQueryReminder(context).setMessage(body),
				new MessageListNotifier(context).setMessage(body),
				new SatisfactionSurveyPush(context).setMessage(body),
				new ConsultationReminder(context).setMessage(body) 
		};
		
		// 第一个处理了该消息的处理器结束分发
		for (PushMessageHandler handler : handlers) {
			// The first handler whose dispatch returns true ends the loop. The boolean result is
			// discarded by run.
			if (handler.dispatch()) {
				return result;
			}
		}
		
		result = false;
		return result;
	}

	public void run() {
		dispatchToHandlers();
	}
}
