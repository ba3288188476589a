/*
 * Groups consultation messages under one afferentId: the outer object holds the id and a list of
 * nested Consultation entries, each a single message with its parties and content. The setter
 * stores the caller's list itself, so changes made through either the passed list or
 * getConsultationList are seen by this object. No list is created by default, so
 * getConsultationList returns null until one is set.
 */
package net.jalnevio.member.domain;

import java.io.Serializable;
import java.util.List;

public class OnlineConsult implements Serializable{
	
	/**
	 * A fixed serialVersionUID of 1 keeps older serialized instances readable after compatible
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
	private String afferentId;
	/**
	 * The whole object serializes only if the List implementation put here is itself serializable,
	 * as ArrayList is; a non-serializable list makes writing fail with NotSerializableException.
	 */
	private List<Consultation> consultationList;
	
	public String getAfferentId() {
		return afferentId;
	}
	public List<Consultation> getConsultationList() {
		return consultationList;
	}
	public void setAfferentId(String afferentId) {
		this.afferentId = afferentId;
	}
	public void setConsultationList(List<Consultation> consultationList) {
		this.consultationList = consultationList;
	}
	
	/**
	 * Static nested class, so an entry can be built on its own as new OnlineConsult.Consultation()
	 * without an outer instance.
	 */
	public static class Consultation implements Serializable{

		/**
		 * The nested class carries its own serialVersionUID, independent of the outer class's.
		 */
		private static final long serialVersionUID = 1L;
		private String addDate;
		private String code;
		private String content;
		private String id;
		private String memberMobile;
		private String sender;
		private String senderName;
		private String senderPersonName;
		private String senderShop;
		private String target;
		private String targetShop;
		/**
		 * Every field is a plain string stored as given, so dates and ids are not parsed or
		 * checked.
		 */
		public String getAddDate() {
			return addDate;
		}
		public String getCode() {
			return code;
		}
		public String getContent() {
			return content;
		}
		public String getId() {
			return id;
		}
		public String getMemberMobile() {
			return memberMobile;
		}
		public String getSender() {
			return sender;
		}
		public String getSenderName() {
			return senderName;
		}
		public String getSenderPersonName() {
			return senderPersonName;
		}
		public String getSenderShop() {
			return senderShop;
		}
		public String getTarget() {
			return target;
		}
		public String getTargetShop() {
			return targetShop;
		}
		public void setAddDate(String addDate) {
			this.addDate = addDate;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setMemberMobile(String memberMobile) {
			this.memberMobile = memberMobile;
		}
		public void setSender(String sender) {
			this.sender = sender;
		}
		public void setSenderName(String senderName) {
			this.senderName = senderName;
		}
		public void setSenderPersonName(String senderPersonName) {
			this.senderPersonName = senderPersonName;
		}
		public void setSenderShop(String senderShop) {
			this.senderShop = senderShop;
		}
		public void setTarget(String target) {
			this.target = target;
		}
		public void setTargetShop(String targetShop) {
			this.targetShop = targetShop;
		}
	}

}
