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
public final class MusicPlayerFactory implements a.a.a_2<PlaybackControl> {
  private final AppModule module;
  private final c.a.a_2<ExoPlayerFactory> playerStateProvider;
  private final c.a.a_2<UriMediaSourceFactory> queueProvider;
  private final c.a.a_2<PlayerEventListener> libraryProvider;
  private final c.a.a_2<PreparePlaybackTaskFactory> sessionProvider;
  private final c.a.a_2<ReleasePlaybackTaskFactory> eventProvider;

  public MusicPlayerFactory(
      AppModule module,
      c.a.a_2<ExoPlayerFactory> playerStateProvider,
      c.a.a_2<UriMediaSourceFactory> queueProvider,
      c.a.a_2<PlayerEventListener> libraryProvider,
      c.a.a_2<PreparePlaybackTaskFactory> sessionProvider,
      c.a.a_2<ReleasePlaybackTaskFactory> eventProvider) {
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
  @Override public PlaybackControl a() {
    PlaybackControl result = module.provideMusicPlayer(
        playerStateProvider.a(),
        queueProvider.a(),
        libraryProvider.a(),
        sessionProvider.a(),
        eventProvider.a());
    // A null from the module is rejected here rather than passed on.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static a.a.a_2<PlaybackControl> create(
      AppModule module,
      c.a.a_2<ExoPlayerFactory> playerStateProvider,
      c.a.a_2<UriMediaSourceFactory> queueProvider,
      c.a.a_2<PlayerEventListener> libraryProvider,
      c.a.a_2<PreparePlaybackTaskFactory> sessionProvider,
      c.a.a_2<ReleasePlaybackTaskFactory> eventProvider) {
    return new MusicPlayerFactory(module, playerStateProvider, queueProvider, libraryProvider, sessionProvider, eventProvider);
  }
}
