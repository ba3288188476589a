/*
 * Describes one coupon through ten string fields with plain getters and setters. The fields cover
 * its name, ticket, validity window, description, message, price, state, when the state changed
 * and the member who used it. Dates and price are never parsed or checked here, so comparing times
 * or judging whether a coupon has expired is left to callers.
 */
package net.jalnevio.member.domain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or renaming a field changes the computed one.
 */
public class CouponData implements Serializable {

	private String couponName;
	private String couponTicket;
	/**
	 * No order between start and end is enforced; a start later than the end is stored as given.
	 */
	private String efficaciousEndTime;
	private String efficaciousStartTime;
	private String introduce;
	private String message;
	/**
	 * Kept as text, so "9.90" stays "9.90" and a non-numeric value is accepted without error.
	 */
	private String price;
	private String state;
	private String stateChangedDate;
	private String useMemberName;
	
	public String getCouponName() {
		return couponName;
	}
	public String getCouponTicket() {
		return couponTicket;
	}
	public String getEfficaciousEndTime() {
		return efficaciousEndTime;
	}
	public String getEfficaciousStartTime() {
		return efficaciousStartTime;
	}
	public String getIntroduce() {
		return introduce;
	}
	public String getMessage() {
		return message;
	}
	public String getPrice() {
		return price;
	}
	public String getState() {
		return state;
	}
	public String getStateChangedDate() {
		return stateChangedDate;
	}
	public String getUseMemberName() {
		return useMemberName;
	}
	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}
	public void setCouponTicket(String couponTicket) {
		this.couponTicket = couponTicket;
	}
	public void setEfficaciousEndTime(String efficaciousEndTime) {
		this.efficaciousEndTime = efficaciousEndTime;
	}
	public void setEfficaciousStartTime(String efficaciousStartTime) {
		this.efficaciousStartTime = efficaciousStartTime;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setStateChangedDate(String stateChangedDate) {
		this.stateChangedDate = stateChangedDate;
	}
	public void setUseMemberName(String useMemberName) {
		this.useMemberName = useMemberName;
	}
	
	 
}
