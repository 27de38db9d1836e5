/*
 * Builds the AppInjector on the first getInjector() call through the subclass's createInjector()
 * and caches it. A null result is not cached, so the next call tries again.
 */
package fm.pause.di;

import android.app.Application;

public abstract class InjectorApplication extends Application {
  private AppInjector injector;

  public final AppInjector getInjector() {
    if (injector != null) {
      return injector;
    }
    injector = createInjector();
    return injector;
  }

  protected abstract AppInjector createInjector();
}
