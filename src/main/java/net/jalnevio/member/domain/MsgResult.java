/*
 * Serializable pair of strings for a push message; head and body are stored exactly as set, and
 * this class does no parsing of body.
 */
package net.jalnevio.member.domain;

import java.io.Serializable;

/**
 * @Description:推送消息外层实体类；body 为 PushMsgBody 的 json 串
 */
public class MsgResult implements Serializable{

	private static final long serialVersionUID = 1L;
	private String head;
	private String body;
	
	public String getBody() {
		return body;
	}
	public String getHead() {
		return head;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public void setHead(String head) {
		this.head = head;
	}

}
