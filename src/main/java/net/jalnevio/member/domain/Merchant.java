/*
 * Holds a shop's name, photo, service phone, reservation phone and shop code as strings, through
 * setters that neither check nor normalise them. SelectMerchant pairs one instance with that
 * shop's promotion list.
 */
package net.jalnevio.member.domain;

import java.io.Serializable;

/**
 * @Description:商家基本信息实体类
 */
public class Merchant implements Serializable{
	
	/**
	 * A fixed serialVersionUID of 1 keeps older serialized instances readable after compatible
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
	
	private String shopName;
	private String merchantPhoto;
	/**
	 * Both phone numbers are free text, so formatting and dialling rules are the caller's concern.
	 */
	private String servicePhone;
	private String reservationPhone;
	private String shopCode;
	
	
	public String getMerchantPhoto() {
		return merchantPhoto;
	}
	public String getReservationPhone() {
		return reservationPhone;
	}
	public String getServicePhone() {
		return servicePhone;
	}
	public String getShopCode() {
		return shopCode;
	}
	public String getShopName() {
		return shopName;
	}
	public void setMerchantPhoto(String merchantPhoto) {
		this.merchantPhoto = merchantPhoto;
	}
	public void setReservationPhone(String reservationPhone) {
		this.reservationPhone = reservationPhone;
	}
	public void setServicePhone(String servicePhone) {
		this.servicePhone = servicePhone;
	}
	public void setShopCode(String shopCode) {
		this.shopCode = shopCode;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

}
