/*
 * Shop contact record with six string fields. toString lists every field but labels the output
 * ShopContact, so log lines from this class start with that word rather than the class name.
 */
package net.jalnevio.member.domain;

import java.io.Serializable;

/**
 * @Description:商家联系信息实体类
 */
public class MerchantContact implements Serializable{
	/**
	 * No serialVersionUID is declared in this class, so its computed value changes whenever the
	 * fields change.
	 */
	private String phoneNumber;
	private String imagePath;
	private String address;
	private String addDate;
	private String shopCode;
	private String lastModifiedTicket;
	
	public String getAddDate() {
		return addDate;
	}
	public String getAddress() {
		return address;
	}
	public String getImagePath() {
		return imagePath;
	}
	public String getLastModifiedTicket() {
		return lastModifiedTicket;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public String getShopCode() {
		return shopCode;
	}
	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public void setLastModifiedTicket(String lastModifiedTicket) {
		this.lastModifiedTicket = lastModifiedTicket;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public void setShopCode(String shopCode) {
		this.shopCode = shopCode;
	}
	@Override
	public String toString() {
		// With only phoneNumber set to "1", this returns "ShopContact [phoneNumber=1,
		// imagePath=null, address=null, addDate=null, shopCode=null, lastModifiedTicket=null]".
		return "ShopContact [phoneNumber=" + phoneNumber + ", imagePath="
				+ imagePath + ", address=" + address + ", addDate=" + addDate
				+ ", shopCode=" + shopCode + ", lastModifiedTicket="
				+ lastModifiedTicket + "]";
	}

	
}
