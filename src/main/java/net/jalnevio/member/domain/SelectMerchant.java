/*
 * Bundles one Merchant with that shop's list of Promotion objects. Both fields are public as well
 * as having accessors, so callers can bypass the setters; each stores the object it is given
 * rather than a copy.
 */
package net.jalnevio.member.domain;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectMerchant implements Serializable{

	private static final long serialVersionUID = 1L;

	public Merchant merchant;
	
	public ArrayList<Promotion> promotionList;
	
	public Merchant getMerchant() {
		return merchant;
	}

	public ArrayList<Promotion> getPromotionList() {
		return promotionList;
	}

	public void setMerchant(Merchant merchant) {
		this.merchant = merchant;
	}

	public void setPromotionList(ArrayList<Promotion> promotionList) {
		this.promotionList = promotionList;
	}

	
}
