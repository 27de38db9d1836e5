/*
 * Builds a HeadsetReceiver for Dagger. The bus goes in through the constructor, then the member
 * injector fills any injected fields, and each get makes a new receiver.
 */
package fm.pause.music.control;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HeadsetReceiverFactory implements Factory<HeadsetReceiver> {
  private final MembersInjector<HeadsetReceiver> receiverInjector;
  private final Provider<Bus> busProvider;

  public HeadsetReceiverFactory(MembersInjector<HeadsetReceiver> receiverInjector, Provider<Bus> busProvider) {
    assert receiverInjector != null;
    this.receiverInjector = receiverInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static Factory<HeadsetReceiver> create(MembersInjector<HeadsetReceiver> receiverInjector, Provider<Bus> busProvider) {
      return new HeadsetReceiverFactory(receiverInjector, busProvider);
  }

  @Override
  public HeadsetReceiver get() {
    return createReceiver();
  }

  public HeadsetReceiver createReceiver() {
    // Construction has to come first because injectMembers needs a live instance; the receiver is
    // returned only after both steps.
    HeadsetReceiver instance = new HeadsetReceiver(busProvider.get());
    receiverInjector.injectMembers(instance);
    return instance;
  }

}
