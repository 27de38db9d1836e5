package fm.pause.music.service;

import android.content.Context;

/**
 * Creates a new NotificationBuilderProvider on every call to a().
 */
public final class NotificationBuilderProviderFactory implements a.a.a_2<NotificationBuilderProvider> {
	private final c.a.a_2<Context> contextProvider;

	public NotificationBuilderProviderFactory(final c.a.a_2<Context> contextProvider) {
		// Checked only when Java assertions are enabled.
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	public static a.a.a_2<NotificationBuilderProvider> create(final c.a.a_2<Context> contextProvider) {
		return new NotificationBuilderProviderFactory(contextProvider);
	}

	public NotificationBuilderProvider createProvider() {
		// The context is fetched from its provider again for each new instance.
		return new NotificationBuilderProvider(contextProvider.a());
	}

	@Override public NotificationBuilderProvider a() {
		return createProvider();
	}
}
