/*
 * A message with an int type plus ticket code, batch, text, data and time strings. Only type is a
 * primitive, so an unset type reads as 0 while every unset string reads as null; a type of 0
 * cannot be told apart from one that was never set.
 */
package net.jalnevio.member.domain;

import java.io.Serializable;

public class Msg implements Serializable{
	/**
	 * A fixed serialVersionUID of 1 keeps older serialized instances readable after compatible
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
	private int type;
	private String ticketCode;
	private String batch;
	private String message;
	private String data;
	private String dateTime;
	public String getBatch() {
		return batch;
	}
	public String getData() {
		return data;
	}
	public String getDateTime() {
		return dateTime;
	}
	public String getMessage() {
		return message;
	}
	public String getTicketCode() {
		return ticketCode;
	}
	public int getType() {
		return type;
	}
	public void setBatch(String batch) {
		this.batch = batch;
	}
	public void setData(String data) {
		this.data = data;
	}
	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setTicketCode(String ticketCode) {
		this.ticketCode = ticketCode;
	}
	public void setType(int type) {
		this.type = type;
	}

	
}
