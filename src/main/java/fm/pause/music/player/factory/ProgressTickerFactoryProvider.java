/*
 * Supplies ProgressTickerFactory to Dagger through a stateless enum singleton; instance() returns
 * INSTANCE, and every get() builds a new ProgressTickerFactory.
 */
package fm.pause.music.player.factory;

import dagger.internal.Factory;

public enum ProgressTickerFactoryProvider implements Factory<ProgressTickerFactory> {
    INSTANCE;

    public static Factory<ProgressTickerFactory> instance() {
        return INSTANCE;
    }

    @Override
    public ProgressTickerFactory get() {
        return createFactory();
    }

    public ProgressTickerFactory createFactory() {
        return new ProgressTickerFactory();
    }
}
