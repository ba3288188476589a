// Stand-in for ShareSDK's entry class: sharing goes to the platform's chooser, so there is
// nothing to set up.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}
}
