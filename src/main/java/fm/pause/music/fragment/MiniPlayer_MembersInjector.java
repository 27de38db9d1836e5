/*
 * Dagger members injector that fills a MiniPlayer's bus, Picasso and analytics fields from their
 * providers, after the Fragment supertype injector has run. Each injectMembers call asks every
 * provider again, so whether fragments share one instance depends on how the providers are bound.
 * The static create method only wraps the constructor.
 */
package fm.pause.music.fragment;

import android.support.v4.app.Fragment;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills MiniPlayer fields; the fragment injector runs with the instance before bus, picasso and
 * analytics are assigned.
 */
public final class MiniPlayer_MembersInjector implements MembersInjector<MiniPlayer> {
  private final MembersInjector<Fragment> fragmentInjector;

  private final Provider<com.squareup.otto.Bus> busProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<fm.pause.analytics.AnalyticsTracker> analyticsProvider;

  public MiniPlayer_MembersInjector(MembersInjector<Fragment> fragmentInjector, Provider<com.squareup.otto.Bus> busProvider, Provider<Picasso> picassoProvider, Provider<fm.pause.analytics.AnalyticsTracker> analyticsProvider) {  
    // These asserts run only when JVM assertions are on; otherwise a null provider is accepted and
    // fails later, on the first injectMembers call.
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
  public void injectMembers(MiniPlayer instance) {
    // A null instance is rejected before any provider or the supertype injector is touched, so no
    // partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragmentInjector.injectMembers(instance);
    instance.bus = busProvider.get();
    instance.picasso = picassoProvider.get();
    // The analytics field is filled from analyticsProvider.
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Returns a fresh injector on each call, holding the same four providers.
   */
  public static MembersInjector<MiniPlayer> create(MembersInjector<Fragment> fragmentInjector, Provider<com.squareup.otto.Bus> busProvider, Provider<Picasso> picassoProvider, Provider<fm.pause.analytics.AnalyticsTracker> analyticsProvider) {  
      return new MiniPlayer_MembersInjector(fragmentInjector, busProvider, picassoProvider, analyticsProvider);
  }
}
