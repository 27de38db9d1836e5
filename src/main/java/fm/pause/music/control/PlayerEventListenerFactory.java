/*
 * Supplies PlayerEventListener objects to Dagger. Each get builds a new listener around the bus
 * from the provider, so the listener posts to whatever bus that provider returns.
 */
package fm.pause.music.control;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlayerEventListenerFactory implements Factory<PlayerEventListener> {
  private final Provider<Bus> busProvider;

  public PlayerEventListenerFactory(Provider<Bus> busProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static Factory<PlayerEventListener> create(Provider<Bus> busProvider) {
      return new PlayerEventListenerFactory(busProvider);
  }

  @Override
  public PlayerEventListener get() {
    return createListener();
  }

  public PlayerEventListener createListener() {
    return new PlayerEventListener(busProvider.get());
  }

}
