/*
 * Body of a pushed message, carrying its type, ticket code, text, time, title, data and code, plus
 * reply fields. The two int fields read as 0 when never set, while unset strings read as null.
 * Every value is stored exactly as passed.
 */
package net.jalnevio.member.domain;

import java.io.Serializable;

public class PushMsgBody implements Serializable{

	/**
	 * A fixed serialVersionUID of 1 keeps older serialized instances readable after compatible
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
	private int type;
	private String ticketCode;
	private String message;
	private String dateTime;
	private String title;
	private String data;
	private String backContent;
	private String backDateTime;
	/**
	 * No range is enforced, so any int is accepted, and 0 also means the value was never set.
	 */
	private int backSatisfaction; 
	private String code;
	
	/**
	 * Static accessor that always returns the constant 1; serialization itself reads the field,
	 * not this method.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getBackContent() {
		return backContent;
	}
	public String getBackDateTime() {
		return backDateTime;
	}
	public int getBackSatisfaction() {
		return backSatisfaction;
	}
	public String getCode() {
		return code;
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
	public String getTitle() {
		return title;
	}
	public int getType() {
		return type;
	}
	public void setBackContent(String backContent) {
		this.backContent = backContent;
	}
	public void setBackDateTime(String backDateTime) {
		this.backDateTime = backDateTime;
	}
	public void setBackSatisfaction(int backSatisfaction) {
		this.backSatisfaction = backSatisfaction;
	}
	public void setCode(String code) {
		this.code = code;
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
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(int type) {
		this.type = type;
	}

}
