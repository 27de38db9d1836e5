package fm.pause.parse;

import com.parse.mp;

public final class PausePushBroadcastReceiver_MembersInjector
    implements a.a_2<PausePushBroadcastReceiver> {
  private final a.a_2<mp> superInjector;
  private final c.a.a_2<ImageLoadTask> imageTaskProvider;

  public PausePushBroadcastReceiver_MembersInjector(
      a.a_2<mp> superInjector, c.a.a_2<ImageLoadTask> imageTaskProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert imageTaskProvider != null;
    this.imageTaskProvider = imageTaskProvider;
  }

  @Override
  public void a(PausePushBroadcastReceiver instance) {
    // A null target fails at once with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first. Then a new image task is taken from the provider on
    // every injection.
    superInjector.a(instance);
    instance.imageTask = imageTaskProvider.a();
  }

  public static a.a_2<PausePushBroadcastReceiver> create(
      a.a_2<mp> superInjector, c.a.a_2<ImageLoadTask> imageTaskProvider) {
    return new PausePushBroadcastReceiver_MembersInjector(superInjector, imageTaskProvider);
  }
}
