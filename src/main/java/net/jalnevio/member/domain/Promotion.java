/*
 * One promotion, given as a code, content, photo and title in strings. SelectMerchant keeps a list
 * of these next to a Merchant.
 */
package net.jalnevio.member.domain;

import java.io.Serializable;

public class Promotion implements Serializable{

	private static final long serialVersionUID = 1L;
	private String promotionCode;
	private String promotionContent;
	private String promotionPhoto;
	private String promotionTitle;
	
	
	/**
	 * Static accessor that always returns the constant 1 and needs no instance. Java serialization
	 * reads the field directly and does not call this method.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getPromotionCode() {
		return promotionCode;
	}
	public String getPromotionContent() {
		return promotionContent;
	}
	public String getPromotionPhoto() {
		return promotionPhoto;
	}
	public String getPromotionTitle() {
		return promotionTitle;
	}
	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}
	public void setPromotionContent(String promotionContent) {
		this.promotionContent = promotionContent;
	}
	public void setPromotionPhoto(String promotionPhoto) {
		this.promotionPhoto = promotionPhoto;
	}
	public void setPromotionTitle(String promotionTitle) {
		this.promotionTitle = promotionTitle;
	}
	
	

}
