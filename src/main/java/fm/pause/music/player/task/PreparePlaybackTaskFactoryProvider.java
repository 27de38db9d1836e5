/*
 * Supplies PreparePlaybackTaskFactory to Dagger through a stateless enum singleton; each get() or
 * createFactory() call returns a new PreparePlaybackTaskFactory.
 */
package fm.pause.music.player.task;

import dagger.internal.Factory;

public enum PreparePlaybackTaskFactoryProvider implements Factory<PreparePlaybackTaskFactory> {
    INSTANCE;

    public static Factory<PreparePlaybackTaskFactory> instance() {
        return INSTANCE;
    }

    @Override
    public PreparePlaybackTaskFactory get() {
        return createFactory();
    }

    public PreparePlaybackTaskFactory createFactory() {
        return new PreparePlaybackTaskFactory();
    }
}
