/*
 * Holds a project's name, image URL, introduction text and last-modified ticket as strings, with
 * toString printing all four for debugging.
 */
package net.jalnevio.member.domain;

import java.io.Serializable;

/**
 * @Description:项目简介信息实体类
 */
public class ProjectIntroduce implements Serializable{
	/**
	 * A fixed serialVersionUID of 1 keeps older serialized instances readable after compatible
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
	private String projectName;
	private String imageUrl;
	private String projectintroduce;//项目介绍
	private String lastModifiedTicket;
	public String getImageUrl() {
		return imageUrl;
	}
	public String getLastModifiedTicket() {
		return lastModifiedTicket;
	}
	public String getProjectName() {
		return projectName;
	}
	public String getProjectintroduce() {
		return projectintroduce;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setLastModifiedTicket(String lastModifiedTicket) {
		this.lastModifiedTicket = lastModifiedTicket;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	public void setProjectintroduce(String projectintroduce) {
		this.projectintroduce = projectintroduce;
	}
	@Override
	public String toString() {
		// Nulls print as the text null; with only projectName set to "Facial", this returns
		// "ProjectIntroduce [projectName=Facial, imageUrl=null, projectintroduce=null,
		// lastModifiedTicket=null]".
		return "ProjectIntroduce [projectName=" + projectName + ", imageUrl="
				+ imageUrl + ", projectintroduce=" + projectintroduce
				+ ", lastModifiedTicket=" + lastModifiedTicket + "]";
	}
	
}
