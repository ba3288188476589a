/*
 * Carries one complaint as four string fields with matching getters and setters. Nothing is
 * validated, so any field left unset reads as null.
 */
package net.jalnevio.member.domain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed one changes whenever the field set changes.
 */
public class Complaints implements Serializable{
	private String contentes;
	private String dateTime;
	private String isComMeg;
	private String memberMobile;
	public String getContentes() {
		return contentes;
	}
	public String getDateTime() {
		return dateTime;
	}
	public String getIsComMeg() {
		return isComMeg;
	}
	public String getMemberMobile() {
		return memberMobile;
	}
	public void setContentes(String contentes) {
		this.contentes = contentes;
	}
	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
	public void setIsComMeg(String isComMeg) {
		this.isComMeg = isComMeg;
	}
	public void setMemberMobile(String memberMobile) {
		this.memberMobile = memberMobile;
	}
}
