/*
 * Posts status-bar notifications through one lazily created singleton, which keeps the first
 * Context it was given, so later getInstance calls ignore their argument. One
 * NotificationCompat.Builder instance is reused across all calls.
 */
package net.jalnevio.member.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import net.jalnevio.member.R;

public class NotificationHelper {

	private NotificationManager notificationManager;
	private static NotificationHelper instance;
	private NotificationCompat.Builder builder;
	private Context context;
	/**
	 * Shared counter for the overload that takes no id. It is pre-incremented, so the first
	 * notification gets 1002 and each later one the next number, which keeps earlier notifications
	 * from being replaced.
	 */
	private static int notificationId = 1001;

	private NotificationHelper(Context context) {
		this.context = context;
		notificationManager = (NotificationManager) this.context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		builder = new NotificationCompat.Builder(context);
	}

	public static NotificationHelper getInstance(Context context) {
		if (instance == null) {
			instance = new NotificationHelper(context);
		}
		return instance;
	}

	public void cancelNotification() {
		if (instance != null) {
			// Only notification id 0 is cancelled; notifications posted with any other id stay.
			if (notificationManager != null)
				notificationManager.cancel(0);
		}
	}

	public void showNotification(PendingIntent pendingIntent,
			CharSequence title, String message, int id, boolean isNewMessage) {
		builder.a(R.drawable.icon_notify);
		builder.a(title);
		builder.b(message);
		builder.a(pendingIntent);
		builder.b(Notification.DEFAULT_ALL);
		builder.a(System.currentTimeMillis());
		if (isNewMessage) {
			builder.b(Notification.DEFAULT_SOUND);
		} else {
			builder.b(0);
		}
		builder.a(true);
		notificationManager.notify(id, builder.a());
	}

	public void showNotification(PendingIntent pendingIntent,
			CharSequence title, String message, boolean isNewMessage) {
		showNotification(pendingIntent, title, message, ++notificationId, isNewMessage);
	}

}
