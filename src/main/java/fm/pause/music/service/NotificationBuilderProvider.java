/*
 * Wraps a Context so callers can get a new Notification.Builder on demand without holding the
 * Context themselves.
 */
package fm.pause.music.service;

import android.app.Notification;
import android.content.Context;

public class NotificationBuilderProvider {
	private final Context context;

	/**
	 * Package-private, so code outside this package obtains instances through
	 * NotificationBuilderProviderFactory.
	 */
	NotificationBuilderProvider(final Context context) {
		this.context = context;
	}

	public Notification.Builder createBuilder() {
		// Each call returns a separate builder, so settings made on one do not carry into the
		// next.
		return new Notification.Builder(context);
	}
}
