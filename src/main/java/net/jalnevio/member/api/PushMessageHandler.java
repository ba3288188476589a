/*
 * Base for handlers of pushed messages. A caller sets the message with setMessage and then calls
 * dispatch. A subclass supplies the type number it accepts and the work done in doHandle.
 */
package net.jalnevio.member.api;

import android.content.Context;

import net.jalnevio.member.domain.PushMsgBody;

public abstract class PushMessageHandler {
	protected PushMsgBody message;
	public Context context;
	protected boolean handled = false;

	public PushMessageHandler(Context ctx) {
		this.context = ctx;
	}

	protected abstract int getMessageType();
	protected abstract boolean doHandle();
	
	public PushMessageHandler setMessage(PushMsgBody msg) {
		this.message = msg;
		return this;
	}

	public void reportState(String ticketCode) {
		ApiClient.updateMessageSendState(ticketCode);
	}

	/**
	 * If the type does not match, this returns false without reporting anything. If it matches, it
	 * reports the ticket code first and then returns doHandle's result. A null message throws
	 * NullPointerException.
	 */
	public boolean dispatch() {
		if (message.getType() != getMessageType()) {
			return false;
		} else {
			reportState(message.getTicketCode());
			return doHandle();
		}
	}

}
