/*
 * Tells whether a string looks like JSON from its first and last characters alone, checked
 * separately, so "{]" passes.
 */
package net.jalnevio.member.util;

public class JsonUtils {
	
	/**
	 * 检查字符串是否以json的括号开头和结尾
	 */
	public static final boolean isJsonString(String s){
		if(s == null || "".equals(s)){
			return false;
		}
		if(s.startsWith("{") || s.startsWith("[")){
			if(s.endsWith("}") || s.endsWith("]")){
				return true;
			}
		}
		return false;
	}

}
