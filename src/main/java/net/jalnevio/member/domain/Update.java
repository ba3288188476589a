/*
 * Serializable bean for the server's version data: version code, APK location, description and the
 * forced flag, with plain getters and setters and no checks.
 */
package net.jalnevio.member.domain;

import java.io.Serializable;

/**
 * @Description:服务器上的版本信息实体类
 */
public class Update implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * An int, so a version string such as "1.0.1" cannot be held here.
	 */
	private int versionCode;
	private String apkUrl;
	private String description;
	/**
	 * "true" 或 "false"；AppUpdater 按字符串比较，故用 String
	 */
	private String isForced;
	
	public String getApkUrl() {
		return apkUrl;
	}
	public String getDescription() {
		return description;
	}
	public String getIsForced() {
		return isForced;
	}
	public int getVersionCode() {
		return versionCode;
	}
	public void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setIsForced(String isForced) {
		this.isForced = isForced;
	}
	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

}
