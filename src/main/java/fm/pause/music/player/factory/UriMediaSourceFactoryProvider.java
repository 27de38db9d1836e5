/*
 * Dagger factory that builds a new UriMediaSourceFactory on each get(), reading the Context from
 * its provider at that moment.
 */
package fm.pause.music.player.factory;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UriMediaSourceFactoryProvider implements Factory<UriMediaSourceFactory> {
    private final Provider<Context> contextProvider;

    public UriMediaSourceFactoryProvider(Provider<Context> contextProvider) {
        // This is checked only when assertions are enabled; otherwise a null provider is stored as
        // is and fails at the first get().
        assert contextProvider != null;

        this.contextProvider = contextProvider;
    }

    public static Factory<UriMediaSourceFactory> create(Provider<Context> contextProvider) {
        return new UriMediaSourceFactoryProvider(contextProvider);
    }

    @Override
    public UriMediaSourceFactory get() {
        return newInstance();
    }

    public UriMediaSourceFactory newInstance() {
        return new UriMediaSourceFactory(contextProvider.get());
    }
}
