/*
 * Outcome of an operation: an int result code, a reason text, content and an int version. Both
 * ints default to 0, so a Result built without setResultCode reports code 0.
 */
package net.jalnevio.member.domain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields changes the computed one.
 */
public class Result implements Serializable {

	private String content;
	private String reason;// 发生异常的原因
	private int resultCode;// 结果代码
	private int version;
	
	public String getContent() {
		return content;
	}
	public String getReason() {
		return reason;
	}
	public int getResultCode() {
		return resultCode;
	}
	public int getVersion() {
		return version;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}
	public void setVersion(int version) {
		this.version = version;
	}
	
	
}
