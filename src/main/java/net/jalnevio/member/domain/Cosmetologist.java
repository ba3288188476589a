/*
 * Plain holder for four profile strings, whose toString prints all of them on one bracketed line
 * for logging or debugging.
 */
package net.jalnevio.member.domain;

import java.io.Serializable;

/**
 * @Description:美容师实体对象
 */
public class Cosmetologist implements Serializable{
	/**
	 * A fixed serialVersionUID of 1 keeps older serialized instances readable after compatible
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
	private String icon_path;
	private String name;
	private String introduce;
	private String lastModifiedTicket;
	public String getIcon_path() {
		return icon_path;
	}
	public String getName() {
		return name;
	}
	public String getIntroduce() {
		return introduce;
	}
	public String getLastModifiedTicket() {
		return lastModifiedTicket;
	}
	public void setIcon_path(String icon_path) {
		this.icon_path = icon_path;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	public void setLastModifiedTicket(String lastModifiedTicket) {
		this.lastModifiedTicket = lastModifiedTicket;
	}
	@Override
	public String toString() {
		// String concatenation renders null as the text null. With only name set to "A", this
		// returns "Cosmetologist [icon_path=null, name=A, introduce=null,
		// lastModifiedTicket=null]".
		return "Cosmetologist [icon_path=" + icon_path + ", name=" + name
				+ ", introduce=" + introduce + ", lastModifiedTicket="
				+ lastModifiedTicket + "]";
	}
	
}
