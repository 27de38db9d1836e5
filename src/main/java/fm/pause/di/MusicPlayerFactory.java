package fm.pause.di;

import fm.pause.music.control.PlayerEventListener;
import fm.pause.music.player.PlaybackControl;
import fm.pause.music.player.factory.ExoPlayerFactory;
import fm.pause.music.player.factory.UriMediaSourceFactory;
import fm.pause.music.player.task.PreparePlaybackTaskFactory;
import fm.pause.music.player.task.ReleasePlaybackTaskFactory;

/**
 * Field names do not match their types; playerStateProvider holds the ExoPlayerFactory provider,
 * and so on.
 */
public final class MusicPlayerFactory implements dagger.internal.Factory<PlaybackControl> {
  private final AppModule module;
  private final javax.inject.Provider<ExoPlayerFactory> playerStateProvider;
  private final javax.inject.Provider<UriMediaSourceFactory> queueProvider;
  private final javax.inject.Provider<PlayerEventListener> libraryProvider;
  private final javax.inject.Provider<PreparePlaybackTaskFactory> sessionProvider;
  private final javax.inject.Provider<ReleasePlaybackTaskFactory> eventProvider;

  public MusicPlayerFactory(
      AppModule module,
      javax.inject.Provider<ExoPlayerFactory> playerStateProvider,
      javax.inject.Provider<UriMediaSourceFactory> queueProvider,
      javax.inject.Provider<PlayerEventListener> libraryProvider,
      javax.inject.Provider<PreparePlaybackTaskFactory> sessionProvider,
      javax.inject.Provider<ReleasePlaybackTaskFactory> eventProvider) {
    assert module != null;
    this.module = module;
    assert playerStateProvider != null;
    this.playerStateProvider = playerStateProvider;
    assert queueProvider != null;
    this.queueProvider = queueProvider;
    assert libraryProvider != null;
    this.libraryProvider = libraryProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert eventProvider != null;
    this.eventProvider = eventProvider;
  }

  /**
   * All five providers are asked on every call, in provideMusicPlayer's parameter order, and each
   * call builds a new ExoPlaybackControl.
   */
  @Override public PlaybackControl get() {
    PlaybackControl result = module.provideMusicPlayer(
        playerStateProvider.get(),
        queueProvider.get(),
        libraryProvider.get(),
        sessionProvider.get(),
        eventProvider.get());
    // A null from the module is rejected here rather than passed on.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<PlaybackControl> create(
      AppModule module,
      javax.inject.Provider<ExoPlayerFactory> playerStateProvider,
      javax.inject.Provider<UriMediaSourceFactory> queueProvider,
      javax.inject.Provider<PlayerEventListener> libraryProvider,
      javax.inject.Provider<PreparePlaybackTaskFactory> sessionProvider,
      javax.inject.Provider<ReleasePlaybackTaskFactory> eventProvider) {
    return new MusicPlayerFactory(module, playerStateProvider, queueProvider, libraryProvider, sessionProvider, eventProvider);
  }
}
