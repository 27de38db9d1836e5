package fm.pause.music.fragment;

import android.support.v4.app.Fragment;

import com.squareup.b.am;

/**
 * Fills MiniPlayer fields; the fragment provider runs with the instance before bus, picasso and
 * analytics are assigned.
 */
public final class MiniPlayer_MembersInjector implements a.a_2<MiniPlayer> {
  private final a.a_2<Fragment> fragmentProvider;

  private final c.a.a_2<com.squareup.a.b_2> busProvider;

  private final c.a.a_2<am> picassoProvider;

  private final c.a.a_2<fm.pause.analytics.AnalyticsTracker> settingsProvider;

  public MiniPlayer_MembersInjector(a.a_2<Fragment> fragmentProvider, c.a.a_2<com.squareup.a.b_2> busProvider, c.a.a_2<am> picassoProvider, c.a.a_2<fm.pause.analytics.AnalyticsTracker> settingsProvider) {  
    // These asserts run only with assertions enabled; otherwise a null provider fails later, at
    // injection time.
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void a(MiniPlayer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragmentProvider.a(instance);
    instance.bus = busProvider.a();
    instance.picasso = picassoProvider.a();
    // The analytics field is filled from settingsProvider.
    instance.analytics = settingsProvider.a();
  }

  public static a.a_2<MiniPlayer> create(a.a_2<Fragment> fragmentProvider, c.a.a_2<com.squareup.a.b_2> busProvider, c.a.a_2<am> picassoProvider, c.a.a_2<fm.pause.analytics.AnalyticsTracker> settingsProvider) {  
      return new MiniPlayer_MembersInjector(fragmentProvider, busProvider, picassoProvider, settingsProvider);
  }
}
