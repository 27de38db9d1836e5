/*
 * Dagger factory for PlaybackControl. It holds AppModule and five providers, one for each
 * collaborator of the ExoPlayer-based player. On each get() it pulls a value from every provider
 * and passes them to provideMusicPlayer, so each call builds a new ExoPlaybackControl. The
 * collaborators are shared only if their providers return the same instances. A null from the
 * module becomes a NullPointerException.
 */
package fm.pause.di;

import fm.pause.music.control.PlayerEventListener;
import fm.pause.music.player.PlaybackControl;
import fm.pause.music.player.factory.ExoPlayerFactory;
import fm.pause.music.player.factory.UriMediaSourceFactory;
import fm.pause.music.player.task.PreparePlaybackTaskFactory;
import fm.pause.music.player.task.ReleasePlaybackTaskFactory;

public final class MusicPlayerFactory implements dagger.internal.Factory<PlaybackControl> {
  private final AppModule module;
  /**
   * Providers are stored instead of values, so nothing is resolved until get() runs.
   */
  private final javax.inject.Provider<ExoPlayerFactory> playerFactoryProvider;
  private final javax.inject.Provider<UriMediaSourceFactory> mediaSourceFactoryProvider;
  private final javax.inject.Provider<PlayerEventListener> playerEventListenerProvider;
  private final javax.inject.Provider<PreparePlaybackTaskFactory> prepareTaskFactoryProvider;
  private final javax.inject.Provider<ReleasePlaybackTaskFactory> releaseTaskFactoryProvider;

  public MusicPlayerFactory(
      AppModule module,
      javax.inject.Provider<ExoPlayerFactory> playerFactoryProvider,
      javax.inject.Provider<UriMediaSourceFactory> mediaSourceFactoryProvider,
      javax.inject.Provider<PlayerEventListener> playerEventListenerProvider,
      javax.inject.Provider<PreparePlaybackTaskFactory> prepareTaskFactoryProvider,
      javax.inject.Provider<ReleasePlaybackTaskFactory> releaseTaskFactoryProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert module != null;
    this.module = module;
    assert playerFactoryProvider != null;
    this.playerFactoryProvider = playerFactoryProvider;
    assert mediaSourceFactoryProvider != null;
    this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
    assert playerEventListenerProvider != null;
    this.playerEventListenerProvider = playerEventListenerProvider;
    assert prepareTaskFactoryProvider != null;
    this.prepareTaskFactoryProvider = prepareTaskFactoryProvider;
    assert releaseTaskFactoryProvider != null;
    this.releaseTaskFactoryProvider = releaseTaskFactoryProvider;
  }

  @Override public PlaybackControl get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: player
    // factory, media source factory, event listener, prepare task factory, release task factory.
    PlaybackControl result = module.provideMusicPlayer(
        playerFactoryProvider.get(),
        mediaSourceFactoryProvider.get(),
        playerEventListenerProvider.get(),
        prepareTaskFactoryProvider.get(),
        releaseTaskFactoryProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Static shortcut for the constructor, taking the same arguments in the same order.
   */
  public static dagger.internal.Factory<PlaybackControl> create(
      AppModule module,
      javax.inject.Provider<ExoPlayerFactory> playerFactoryProvider,
      javax.inject.Provider<UriMediaSourceFactory> mediaSourceFactoryProvider,
      javax.inject.Provider<PlayerEventListener> playerEventListenerProvider,
      javax.inject.Provider<PreparePlaybackTaskFactory> prepareTaskFactoryProvider,
      javax.inject.Provider<ReleasePlaybackTaskFactory> releaseTaskFactoryProvider) {
    return new MusicPlayerFactory(module, playerFactoryProvider, mediaSourceFactoryProvider, playerEventListenerProvider, prepareTaskFactoryProvider, releaseTaskFactoryProvider);
  }
}
