package fm.pause.music.fragment;

import com.squareup.b.am;

/**
 * Fills MusicPlayer fields; the fragment provider runs with the instance before bus, picasso and
 * analytics are assigned.
 */
public final class MusicPlayer_MembersInjector implements a.a_2<fm.pause.music.fragment.MusicPlayer> {
  private final a.a_2<android.support.v4.app.Fragment> fragmentProvider;

  private final c.a.a_2<com.squareup.a.b_2> busProvider;

  private final c.a.a_2<am> picassoProvider;

  private final c.a.a_2<fm.pause.analytics.AnalyticsTracker> settingsProvider;

  public MusicPlayer_MembersInjector(a.a_2<android.support.v4.app.Fragment> fragmentProvider, c.a.a_2<com.squareup.a.b_2> busProvider, c.a.a_2<am> picassoProvider, c.a.a_2<fm.pause.analytics.AnalyticsTracker> settingsProvider) {  
    // Assertions apply only when enabled; without them a null provider surfaces later, at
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
  public void a(MusicPlayer instance) {
    // A null instance is rejected up front, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragmentProvider.a(instance);
    instance.bus = busProvider.a();
    instance.picasso = picassoProvider.a();
    instance.analytics = settingsProvider.a();
  }

  public static a.a_2<fm.pause.music.fragment.MusicPlayer> create(a.a_2<android.support.v4.app.Fragment> fragmentProvider, c.a.a_2<com.squareup.a.b_2> busProvider, c.a.a_2<am> picassoProvider, c.a.a_2<fm.pause.analytics.AnalyticsTracker> settingsProvider) {  
      return new MusicPlayer_MembersInjector(fragmentProvider, busProvider, picassoProvider, settingsProvider);
  }
}
