/*
 * Satisfaction rating with a time, a reason, a level and a ticket code, all strings. The level is
 * text, so ordering or averaging levels requires the caller to parse it.
 */
package net.jalnevio.member.domain;

import java.io.Serializable;

public class Satisfaction implements Serializable{

	/**
	 * A fixed serialVersionUID of 1 keeps older serialized instances readable after compatible
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
	private String dateTime;
	private String reason;
	private String satisfactionLevel;
	private String ticketCode;
	
	public String getDateTime() {
		return dateTime;
	}
	public String getReason() {
		return reason;
	}
	public String getSatisfactionLevel() {
		return satisfactionLevel;
	}
	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setSatisfactionLevel(String satisfactionLevel) {
		this.satisfactionLevel = satisfactionLevel;
	}
}
