/*
 * Supplies ReleasePlaybackTaskFactory to Dagger through a stateless enum singleton; every get()
 * builds a fresh ReleasePlaybackTaskFactory instead of sharing one.
 */
package fm.pause.music.player.task;

import dagger.internal.Factory;

public enum ReleasePlaybackTaskFactoryProvider implements Factory<ReleasePlaybackTaskFactory> {
    INSTANCE;

    public static Factory<ReleasePlaybackTaskFactory> instance() {
        return INSTANCE;
    }

    @Override
    public ReleasePlaybackTaskFactory get() {
        return createFactory();
    }

    public ReleasePlaybackTaskFactory createFactory() {
        return new ReleasePlaybackTaskFactory();
    }
}
