/*
 * Holds a shop's name, code, introduction text, photo and last-modified ticket as plain strings.
 * There is no toString override, so printing an instance shows only the default class name and
 * hash.
 */
package net.jalnevio.member.domain;

import java.io.Serializable;

/**
 * @Description:商家简介信息实体类
 */
public class MerchantIntroduce implements Serializable{
	/**
	 * A fixed serialVersionUID of 1 keeps older serialized instances readable after compatible
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
	private String name;
	private String shopCode;
	private String introduce;
	private String photo;
	private String lastModifiedTicket;
	
	
	public String getIntroduce() {
		return introduce;
	}
	public String getLastModifiedTicket() {
		return lastModifiedTicket;
	}
	public String getName() {
		return name;
	}
	public String getPhoto() {
		return photo;
	}
	public String getShopCode() {
		return shopCode;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	public void setLastModifiedTicket(String lastModifiedTicket) {
		this.lastModifiedTicket = lastModifiedTicket;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setShopCode(String shopCode) {
		this.shopCode = shopCode;
	}
	
	

}
