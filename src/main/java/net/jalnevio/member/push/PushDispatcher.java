/*
 * Parses a push JSON envelope into MsgResult when constructed. On dispatch, it hands the body to
 * PushMsgHandler when the head is pushMessage or pushConsultation; any other head is ignored.
 */
package net.jalnevio.member.push;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import net.jalnevio.member.domain.MsgResult;

/**
 * 解析推送的json字符串后分发消息，向客户端发送通知
 */
public class PushDispatcher {

	private Context context;
	private MsgResult msg;

	public PushDispatcher(Context context, String json) {
		this.context = context;
		this.msg = JSON.parseObject(json, MsgResult.class);
	}

	public void dispatch() {
		if ("pushMessage".equals(msg.getHead())) {
			new PushMsgHandler(context, msg.getBody()).run();
		}
		
		//处理在线咨询的消息类型
		if("pushConsultation".equals(msg.getHead())) {
			new PushMsgHandler(context, msg.getBody()).run();
		}
	}
}
