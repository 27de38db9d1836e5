/*
 * Builds a MusicPlayerController for Dagger by pulling each of its seven collaborators from its
 * own provider and passing them to the constructor. get and createController do the same work, so
 * each call makes a new controller. Whether the collaborators are shared across calls is up to the
 * providers, since nothing is cached here.
 */
package fm.pause.music;

import android.media.AudioManager;
import android.os.Handler;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import javax.inject.Provider;
import fm.pause.music.control.AudioFocusListener;
import fm.pause.music.player.PlaybackControl;
import fm.pause.music.player.factory.ProgressTickerFactory;
import fm.pause.music.playlist.Playlist;

public final class MusicPlayerControllerFactory implements Factory<MusicPlayerController> {
  private final Provider<PlaybackControl> playerProvider;
  private final Provider<Playlist> playlistProvider;
  private final Provider<Bus> busProvider;
  private final Provider<AudioManager> audioManagerProvider;
  private final Provider<AudioFocusListener> focusListenerProvider;
  private final Provider<ProgressTickerFactory> tickerFactoryProvider;
  private final Provider<Handler> handlerProvider;

  public MusicPlayerControllerFactory(Provider<PlaybackControl> playerProvider, Provider<Playlist> playlistProvider, Provider<Bus> busProvider, Provider<AudioManager> audioManagerProvider, Provider<AudioFocusListener> focusListenerProvider, Provider<ProgressTickerFactory> tickerFactoryProvider, Provider<Handler> handlerProvider) {
    // Each assert guards one provider against null, but only when assertions are enabled.
    // Otherwise a null provider throws a NullPointerException later, on the first get.
    assert playerProvider != null;
    this.playerProvider = playerProvider;
    assert playlistProvider != null;
    this.playlistProvider = playlistProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert audioManagerProvider != null;
    this.audioManagerProvider = audioManagerProvider;
    assert focusListenerProvider != null;
    this.focusListenerProvider = focusListenerProvider;
    assert tickerFactoryProvider != null;
    this.tickerFactoryProvider = tickerFactoryProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Static entry point that only wraps the constructor, taking the providers in the same order.
   */
  public static Factory<MusicPlayerController> create(Provider<PlaybackControl> playerProvider, Provider<Playlist> playlistProvider, Provider<Bus> busProvider, Provider<AudioManager> audioManagerProvider, Provider<AudioFocusListener> focusListenerProvider, Provider<ProgressTickerFactory> tickerFactoryProvider, Provider<Handler> handlerProvider) {
      return new MusicPlayerControllerFactory(playerProvider, playlistProvider, busProvider, audioManagerProvider, focusListenerProvider, tickerFactoryProvider, handlerProvider);
  }

  @Override
  public MusicPlayerController get() {
    return createController();
  }

  public MusicPlayerController createController() {
    // The argument order must match the controller's constructor: player, playlist, bus, audio
    // manager, focus listener, ticker factory, handler. All seven types differ, so a swapped pair
    // does not compile.
    return new MusicPlayerController(playerProvider.get(), playlistProvider.get(), busProvider.get(), audioManagerProvider.get(), focusListenerProvider.get(), tickerFactoryProvider.get(), handlerProvider.get());
  }

}
