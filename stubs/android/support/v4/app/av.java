package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for the support library's notification builder. It hands each call on to
 * android.app.Notification.Builder, which does the work.
 */
public class av {

	private final Notification.Builder builder;

	public av(Context context) {
		builder = new Notification.Builder(context);
	}

	/** Small icon. */
	public av a(int icon) {
		builder.setSmallIcon(icon);
		return this;
	}

	/** Title. */
	public av a(CharSequence title) {
		builder.setContentTitle(title);
		return this;
	}

	/** Text. */
	public av b(CharSequence text) {
		builder.setContentText(text);
		return this;
	}

	/** Colour. */
	public av b(int color) {
		builder.setColor(color);
		return this;
	}

	/** Content intent. */
	public av a(PendingIntent intent) {
		builder.setContentIntent(intent);
		return this;
	}

	/** Auto-cancel. */
	public av a(boolean autoCancel) {
		builder.setAutoCancel(autoCancel);
		return this;
	}

	/** Builds the Notification. */
	public Notification a() {
		return builder.build();
	}
}
