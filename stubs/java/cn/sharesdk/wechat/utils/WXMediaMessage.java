// Stand-in for the WeChat SDK's media message: mediaObject is the content (e.g. WXAppExtendObject).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
	public Object mediaObject;
}
