/*
 * Dagger members injector for the MusicPlayer fragment: injectMembers runs the Fragment supertype
 * injector first, then assigns bus, picasso and analytics from their providers. Every call draws
 * new values from each provider, so sharing between fragments follows the providers' bindings.
 * create is a static shortcut for the constructor.
 */
package fm.pause.music.fragment;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills MusicPlayer fields; the fragment injector runs with the instance before bus, picasso and
 * analytics are assigned.
 */
public final class MusicPlayer_MembersInjector implements MembersInjector<fm.pause.music.fragment.MusicPlayer> {
  private final MembersInjector<android.support.v4.app.Fragment> fragmentInjector;

  private final Provider<com.squareup.otto.Bus> busProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<fm.pause.analytics.AnalyticsTracker> analyticsProvider;

  public MusicPlayer_MembersInjector(MembersInjector<android.support.v4.app.Fragment> fragmentInjector, Provider<com.squareup.otto.Bus> busProvider, Provider<Picasso> picassoProvider, Provider<fm.pause.analytics.AnalyticsTracker> analyticsProvider) {  
    // Null checks here depend on JVM assertions being enabled; without them a null provider is
    // only found when get() is called on it.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(MusicPlayer instance) {
    // Fails fast on a null fragment before any field or supertype injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragmentInjector.injectMembers(instance);
    // MusicPagerAdapter reads picasso from this instance, so this must run before the adapter
    // builds pages.
    instance.bus = busProvider.get();
    instance.picasso = picassoProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<fm.pause.music.fragment.MusicPlayer> create(MembersInjector<android.support.v4.app.Fragment> fragmentInjector, Provider<com.squareup.otto.Bus> busProvider, Provider<Picasso> picassoProvider, Provider<fm.pause.analytics.AnalyticsTracker> analyticsProvider) {  
      return new MusicPlayer_MembersInjector(fragmentInjector, busProvider, picassoProvider, analyticsProvider);
  }
}
