/*
 * Dagger factory that builds a NotificationBuilderProvider from a Context supplied by the given
 * provider. Both get and createProvider produce the instance, and get simply delegates.
 */
package fm.pause.music.service;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new NotificationBuilderProvider on every call to get().
 */
public final class NotificationBuilderProviderFactory implements Factory<NotificationBuilderProvider> {
	private final Provider<Context> contextProvider;

	public NotificationBuilderProviderFactory(final Provider<Context> contextProvider) {
		// Checked only when assertions are enabled.
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	public static Factory<NotificationBuilderProvider> create(final Provider<Context> contextProvider) {
		return new NotificationBuilderProviderFactory(contextProvider);
	}

	public NotificationBuilderProvider createProvider() {
		// The Context is fetched each time, so each instance wraps whatever the provider supplies
		// at that moment.
		return new NotificationBuilderProvider(contextProvider.get());
	}

	@Override public NotificationBuilderProvider get() {
		return createProvider();
	}
}
