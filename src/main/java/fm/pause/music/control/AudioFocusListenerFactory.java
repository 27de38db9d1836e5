/*
 * Supplies AudioFocusListener objects to Dagger. Each get makes a new one around the bus from the
 * provider, and no members are injected afterwards.
 */
package fm.pause.music.control;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AudioFocusListenerFactory implements Factory<AudioFocusListener> {
  private final Provider<Bus> busProvider;

  public AudioFocusListenerFactory(Provider<Bus> busProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static Factory<AudioFocusListener> create(Provider<Bus> busProvider) {
      return new AudioFocusListenerFactory(busProvider);
  }

  @Override
  public AudioFocusListener get() {
    return createListener();
  }

  public AudioFocusListener createListener() {
    // Each new listener starts with a stopped status and no pending focus pause until status
    // events reach it.
    return new AudioFocusListener(busProvider.get());
  }

}
