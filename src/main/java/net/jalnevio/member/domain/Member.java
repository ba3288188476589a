/*
 * Identifies a member by an entity code, a member code and a name, all strings stored and returned
 * unchanged with no validation.
 */
package net.jalnevio.member.domain;

import java.io.Serializable;

public class Member implements Serializable {

	/**
	 * A fixed serialVersionUID of 1 keeps older serialized instances readable after compatible
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
	private String entityCode;
	private String memberCode;
	private String memberName;
	
	public String getEntityCode() {
		return entityCode;
	}
	public String getMemberCode() {
		return memberCode;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setEntityCode(String entityCode) {
		this.entityCode = entityCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	 
}
