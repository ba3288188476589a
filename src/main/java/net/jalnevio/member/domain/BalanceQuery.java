/*
 * Holds one balance record as five plain strings that are stored and returned exactly as set, with
 * no checks or conversions. A field that was never set reads back as null.
 */
package net.jalnevio.member.domain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or renaming a field therefore changes it and breaks reading instances serialized before the
 * change.
 */
public class BalanceQuery implements Serializable{
	private String cardContent;
	private String cardName;
	private String memberCardBlance;
	private String periodTime;
	private String timesCardBlance;
	public String getCardContent() {
		return cardContent;
	}
	public String getCardName() {
		return cardName;
	}
	public String getMemberCardBlance() {
		return memberCardBlance;
	}
	public String getPeriodTime() {
		return periodTime;
	}
	public String getTimesCardBlance() {
		return timesCardBlance;
	}
	public void setCardContent(String cardContent) {
		this.cardContent = cardContent;
	}
	public void setCardName(String cardName) {
		this.cardName = cardName;
	}
	public void setMemberCardBlance(String memberCardBlance) {
		this.memberCardBlance = memberCardBlance;
	}
	public void setPeriodTime(String periodTime) {
		this.periodTime = periodTime;
	}
	public void setTimesCardBlance(String timesCardBlance) {
		this.timesCardBlance = timesCardBlance;
	}

}
