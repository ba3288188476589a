/*
 * Receives requests forwarded from WeChat through the ShareSDK handler base class. A get-message
 * request relaunches this app through its own package launch intent. A show-message request toasts
 * the extInfo text, but only when the message carries an app-extend object.
 */
package net.jalnevio.member.app.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        Intent iLaunchMyself = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
        startActivity(iLaunchMyself);
    }


    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject extendObject = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, extendObject.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
