/*
 * Supplies ExoPlayerFactory to Dagger through a stateless enum singleton; each get() returns a new
 * ExoPlayerFactory rather than a shared one.
 */
package fm.pause.music.player.factory;

import dagger.internal.Factory;

public enum ExoPlayerFactoryProvider implements Factory<ExoPlayerFactory> {
    INSTANCE;

    public static Factory<ExoPlayerFactory> instance() {
        return INSTANCE;
    }

    @Override
    public ExoPlayerFactory get() {
        return createFactory();
    }

    public ExoPlayerFactory createFactory() {
        return new ExoPlayerFactory();
    }
}
