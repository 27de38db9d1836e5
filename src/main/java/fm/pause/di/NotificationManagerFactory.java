package fm.pause.di;

import android.app.NotificationManager;

/**
 * Looks up the system service again on every get(). A null lookup becomes a NullPointerException.
 */
public final class NotificationManagerFactory implements dagger.internal.Factory<NotificationManager> {
  private final AppModule module;

  public NotificationManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public NotificationManager get() {
    NotificationManager result = module.provideNotificationManager();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<NotificationManager> create(AppModule module) {
    return new NotificationManagerFactory(module);
  }
}
