/*
 * Handles online-consultation pushes. The message data is parsed as a Consultation, the member
 * mobile from it is saved in MemberPrefs as senderMobile, and the user is alerted according to
 * which screen is on top. createConsultIntent always targets ConsultOnLineActivity and records the
 * current top screen in a targetClassName extra. showConsultNotification reads that extra back to
 * decide whether to open the screen directly, post a notification, or do both.
 */
package net.jalnevio.member.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;

import net.jalnevio.member.api.PushMessageHandler;
import net.jalnevio.member.app.AppContext;
import net.jalnevio.member.app.ConsultOnLineActivity;
import net.jalnevio.member.app.MainActivity;
import net.jalnevio.member.domain.OnlineConsult.Consultation;
import net.jalnevio.member.util.JsonUtils;
import net.jalnevio.member.util.MemberPrefs;
import net.jalnevio.member.util.NotificationHelper;

/**
 * 在线咨询的消息推送处理器
 */
public class ConsultationReminder extends PushMessageHandler {
	
	private Context mContext;

	public ConsultationReminder(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	protected int getMessageType() {
		return 40;
	}

	@Override
	protected boolean doHandle() {
		boolean result = false;

		//在线咨询推送消息的处理逻辑
		if(message != null && JsonUtils.isJsonString(message.getData())) {
			// This is reached only when the message is set and its data is JSON; otherwise nothing
			// is saved or shown.
			Consultation consultation = JSON.parseObject(message.getData(), Consultation.class);
			if(consultation != null) {

				//将推送消息中的手机号记录为发送方手机号
				MemberPrefs.putString(mContext, "senderMobile", consultation.getMemberMobile());

				// The saved checkbox setting is passed on as the play flag. notificationId is
				// fixed at 0, so it serves as both request code and notification id for every
				// consultation.
				boolean isFicker = MemberPrefs.isChkSelected(mContext);
				int notificationId = 0;
				showConsultNotification(isFicker, notificationId, consultation);
			}
		}

		// Returns true even when the message was null or not JSON.
		result = true;
		return result;
	}

	/**
	 * 为咨询回复消息创建Intent对象
	 */
	private Intent createConsultIntent(Consultation consultation) {
		Intent intent = null;
		String targetClassName = null;
		// Example: with ConsultOnLineActivity on top, the extra holds its name. With MainActivity
		// on top, it holds MainActivity's name. With any other screen on top, the extra is left
		// out.
		if(AppContext.getInstance().getTopActivityName().equals(ConsultOnLineActivity.class.getName())) {
			intent = new Intent(mContext, ConsultOnLineActivity.class);
			targetClassName = ConsultOnLineActivity.class.getName();
		} else if (AppContext.getInstance().getTopActivityName().equals(MainActivity.class.getName())) {
			intent = new Intent(mContext, ConsultOnLineActivity.class);
			targetClassName = MainActivity.class.getName();
		} else {
			intent = new Intent(mContext, ConsultOnLineActivity.class);
		}

		if(intent != null) {
			// CLEAR_TOP together with SINGLE_TOP brings an existing ConsultOnLineActivity forward
			// instead of creating a second one.
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", consultation);
			intent.putExtras(bundle);

			if(targetClassName != null) {
				intent.putExtra("targetClassName", targetClassName);
			}
		}
		
		return intent;
	}
	
	/**
	 * 显示咨询信息的通知消息，如果当前显示的就是在线咨询页面，则不显示通知消息
	 * 
	 */
	private void showConsultNotification(boolean play, int notificationId, Consultation consultation) {
		Intent intent = createConsultIntent(consultation);
		String targetClassName = "";
		
		if(intent != null) {
			if(intent.hasExtra("targetClassName")) {
				targetClassName = intent.getStringExtra("targetClassName");
			}
			
			// When the consultation screen is on top, the intent is delivered directly and no
			// notification is posted.
			if(targetClassName.equals(ConsultOnLineActivity.class.getName())) {
				//直接跳转到问答列表界面，不再发出通知消息
				mContext.startActivity(intent);
			} else {
				// FLAG_UPDATE_CURRENT with the fixed request code replaces the extras of an
				// earlier pending intent, so tapping opens the newest consultation.
				PendingIntent pi = PendingIntent.getActivity(mContext, notificationId, intent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				NotificationHelper.getInstance(mContext).showNotification(pi, "在线咨询", "您有一条在线咨询的回复信息！", notificationId, play);

				//如果当前显示的界面是首页，则直接跳转到咨询问答界面
				if(targetClassName.equals(MainActivity.class.getName())) {
					// When MainActivity is on top, the screen is opened in addition to the
					// notification being posted.
					mContext.startActivity(intent);
				}
			}
		}
	}

}
