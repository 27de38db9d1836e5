/*
 * Fills the injectable fields of PausePushBroadcastReceiver. It first lets the superclass injector
 * handle inherited members, then sets imageTask from its provider. Each injectMembers call takes a
 * new value from the provider, so repeated injection on one receiver replaces imageTask.
 */
package fm.pause.parse;

import com.parse.ParsePushBroadcastReceiver;

public final class PausePushBroadcastReceiver_MembersInjector
    implements dagger.MembersInjector<PausePushBroadcastReceiver> {
  private final dagger.MembersInjector<ParsePushBroadcastReceiver> superInjector;
  private final javax.inject.Provider<ImageLoadTask> imageTaskProvider;

  public PausePushBroadcastReceiver_MembersInjector(
      dagger.MembersInjector<ParsePushBroadcastReceiver> superInjector, javax.inject.Provider<ImageLoadTask> imageTaskProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert imageTaskProvider != null;
    this.imageTaskProvider = imageTaskProvider;
  }

  @Override
  public void injectMembers(PausePushBroadcastReceiver instance) {
    // Rejects null with a NullPointerException before touching either injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    // Runs after the superclass injection, so the subclass field is set last.
    instance.imageTask = imageTaskProvider.get();
  }

  public static dagger.MembersInjector<PausePushBroadcastReceiver> create(
      dagger.MembersInjector<ParsePushBroadcastReceiver> superInjector, javax.inject.Provider<ImageLoadTask> imageTaskProvider) {
    return new PausePushBroadcastReceiver_MembersInjector(superInjector, imageTaskProvider);
  }
}
