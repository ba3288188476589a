// Stand-in for support-v4's NotificationCompat: its Builder wraps the platform's Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {

	public static class Builder {

		private final Notification.Builder builder;

		public Builder(Context context) {
			builder = new Notification.Builder(context);
		}

		// setSmallIcon
		public Builder a(int icon) {
			builder.setSmallIcon(icon);
			return this;
		}

		// setContentTitle
		public Builder a(CharSequence title) {
			builder.setContentTitle(title);
			return this;
		}

		// setContentText
		public Builder b(CharSequence text) {
			builder.setContentText(text);
			return this;
		}

		// setContentIntent
		public Builder a(PendingIntent intent) {
			builder.setContentIntent(intent);
			return this;
		}

		// setDefaults
		public Builder b(int defaults) {
			builder.setDefaults(defaults);
			return this;
		}

		// setWhen
		public Builder a(long when) {
			builder.setWhen(when);
			return this;
		}

		// setAutoCancel
		public Builder a(boolean autoCancel) {
			builder.setAutoCancel(autoCancel);
			return this;
		}

		// build: a copy each time, since the host keeps what notify() is handed
		public Notification a() {
			return builder.build().clone();
		}
	}
}
