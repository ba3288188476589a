// Stand-in for the WeChat SDK's app-extend media object: extInfo is the app's own data.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
	public String extInfo;
}
