/*
 * One photo entry with URLs for a large and a small image, a photo type and the upload date, all
 * strings. The URLs are only stored, never checked or fetched here.
 */
package net.jalnevio.member.domain;

import java.io.Serializable;

public class MyPhotosShows implements Serializable {

	/**
	 * A fixed serialVersionUID of 1 keeps older serialized instances readable after compatible
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
	private String bigImageUrl;
	private String photoType;
	private String smallImageUrl;
	private String uploadDate;// 照片上传日期
	public String getBigImageUrl() {
		return bigImageUrl;
	}
	public String getPhotoType() {
		return photoType;
	}
	public String getSmallImageUrl() {
		return smallImageUrl;
	}
	public String getUploadDate() {
		return uploadDate;
	}
	public void setBigImageUrl(String bigImageUrl) {
		this.bigImageUrl = bigImageUrl;
	}
	public void setPhotoType(String photoType) {
		this.photoType = photoType;
	}
	public void setSmallImageUrl(String smallImageUrl) {
		this.smallImageUrl = smallImageUrl;
	}
	public void setUploadDate(String uploadDate) {
		this.uploadDate = uploadDate;
	}

	

}
