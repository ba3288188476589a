/*
 * Represents one consumption record with nine string fields, including the amount and the count,
 * all kept as text. Callers that need arithmetic must parse money and num themselves and handle
 * null or non-numeric values, since the setters accept any string.
 */
package net.jalnevio.member.domain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields changes the computed one.
 */
public class ConsumeQuery implements Serializable{
	private String cardTypeName;
	private String consumcode;
	private String consumptionName;
	private String consumptionType;
	private String date;
	private String memberName;
	private String membercode;
	/**
	 * Held as text, so no rounding or currency handling happens here; a value such as "12.50" is
	 * returned exactly as it was set.
	 */
	private String money;
	private String num;
	public String getCardTypeName() {
		return cardTypeName;
	}
	public String getConsumcode() {
		return consumcode;
	}
	public String getConsumptionName() {
		return consumptionName;
	}
	public String getConsumptionType() {
		return consumptionType;
	}
	public String getDate() {
		return date;
	}
	public String getMemberName() {
		return memberName;
	}
	public String getMembercode() {
		return membercode;
	}
	public String getMoney() {
		return money;
	}
	public String getNum() {
		return num;
	}
	public void setCardTypeName(String cardTypeName) {
		this.cardTypeName = cardTypeName;
	}
	public void setConsumcode(String consumcode) {
		this.consumcode = consumcode;
	}
	public void setConsumptionName(String consumptionName) {
		this.consumptionName = consumptionName;
	}
	public void setConsumptionType(String consumptionType) {
		this.consumptionType = consumptionType;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public void setMembercode(String membercode) {
		this.membercode = membercode;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setNum(String num) {
		this.num = num;
	}

}
