package fm.pause.menu;

import android.support.v4.app.Fragment;

import fm.pause.analytics.AnalyticsTracker;

/**
 * Runs the parent injector first, then fills tracker. A null instance throws NullPointerException.
 */
public final class MenuFragment_MembersInjector implements a.a_2<MenuFragment> {
  private final a.a_2<Fragment> parentInjector;
  private final c.a.a_2<AnalyticsTracker> trackerProvider;

  public MenuFragment_MembersInjector(a.a_2<Fragment> parentInjector,
      c.a.a_2<AnalyticsTracker> trackerProvider) {
    // These checks run only with assertions enabled; otherwise null providers are stored.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void a(MenuFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.a(instance);
    instance.tracker = trackerProvider.a();
  }

  public static a.a_2<MenuFragment> create(a.a_2<Fragment> parentInjector,
      c.a.a_2<AnalyticsTracker> trackerProvider) {
    return new MenuFragment_MembersInjector(parentInjector, trackerProvider);
  }
}
