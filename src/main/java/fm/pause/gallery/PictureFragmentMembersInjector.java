/*
 * Dagger members injector called from PictureFragment.onActivityCreated through the application
 * injector. injectMembers hands the instance to the Fragment injector first, then sets each field
 * from its provider. The providers are asked on every call, so each fragment gets whatever their
 * bindings return.
 */
package fm.pause.gallery;

import android.support.v4.app.Fragment;

import com.squareup.picasso.Picasso;

import fm.pause.analytics.AnalyticsTracker;

/**
 * Sets picasso and analytics on a PictureFragment. Both are needed before images load or zoom
 * labels are tracked.
 */
public final class PictureFragmentMembersInjector implements dagger.MembersInjector<PictureFragment> {
  private final dagger.MembersInjector<Fragment> supertypeInjector;
  private final javax.inject.Provider<Picasso> picassoProvider;
  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  public PictureFragmentMembersInjector(
      dagger.MembersInjector<Fragment> supertypeInjector,
      javax.inject.Provider<Picasso> picassoProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider) {  
    // These checks act only with assertions enabled; without them a null provider is stored and
    // fails when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;  
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static dagger.MembersInjector<PictureFragment> create(
      dagger.MembersInjector<Fragment> supertypeInjector,
      javax.inject.Provider<Picasso> picassoProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider) {  
    return new PictureFragmentMembersInjector(supertypeInjector, picassoProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PictureFragment instance) {  
    // A null fragment is rejected before the supertype injector or either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.picasso = picassoProvider.get();
    instance.analytics = analyticsProvider.get();
  }

}
