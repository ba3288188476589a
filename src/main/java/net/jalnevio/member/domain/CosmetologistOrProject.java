/*
 * Serializable holder for one list entry's name, introduction text and photo string, so an entry
 * can be put into an Intent or Bundle; every field starts null and is set on its own.
 */
package net.jalnevio.member.domain;

import java.io.Serializable;

/**
 * @Description:员工或项目列表项实体类
 */
public class CosmetologistOrProject implements Serializable{

	private static final long serialVersionUID = 1L;
	private String name;
	private String introduce;
	private String photo;
	
	public String getIntroduce() {
		return introduce;
	}
	public String getName() {
		return name;
	}
	public String getPhoto() {
		return photo;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}

}
