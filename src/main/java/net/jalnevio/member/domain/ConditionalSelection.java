/*
 * Describes one selectable filter entry through three strings (type, type code and item), stored
 * and returned as given.
 */
package net.jalnevio.member.domain;

import java.io.Serializable;

public class ConditionalSelection implements Serializable{
	
	/**
	 * A fixed serialVersionUID of 1 keeps earlier serialized instances readable after compatible
	 * field additions.
	 */
	private static final long serialVersionUID = 1L;
	private String type;
	private String typeCode;
	private String typeItem;
	
	public String getType() {
		return type;
	}
	public String getTypeCode() {
		return typeCode;
	}
	public String getTypeItem() {
		return typeItem;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}
	public void setTypeItem(String typeItem) {
		this.typeItem = typeItem;
	}

}
