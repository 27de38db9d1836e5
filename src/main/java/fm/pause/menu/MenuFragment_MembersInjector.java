/*
 * Dagger members injector for MenuFragment. injectMembers runs the Fragment-level injector first,
 * then sets the tracker field from its provider. create is the static way to build one.
 */
package fm.pause.menu;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;

import fm.pause.analytics.AnalyticsTracker;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final MembersInjector<Fragment> parentInjector;
  private final Provider<AnalyticsTracker> trackerProvider;

  public MenuFragment_MembersInjector(MembersInjector<Fragment> parentInjector,
      Provider<AnalyticsTracker> trackerProvider) {
    // These asserts only check when Java assertions are enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // A null instance throws NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<MenuFragment> create(MembersInjector<Fragment> parentInjector,
      Provider<AnalyticsTracker> trackerProvider) {
    return new MenuFragment_MembersInjector(parentInjector, trackerProvider);
  }
}
