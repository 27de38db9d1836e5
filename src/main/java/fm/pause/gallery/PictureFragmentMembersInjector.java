package fm.pause.gallery;

import android.support.v4.app.Fragment;

import com.squareup.picasso.Picasso;

import fm.pause.analytics.AnalyticsTracker;

/**
 * Sets picasso and eventBus on a PictureFragment. Both are needed before images load or zoom
 * labels are tracked.
 */
public final class PictureFragmentMembersInjector implements a.a_2<PictureFragment> {
  private final a.a_2<Fragment> supertypeInjector;
  private final c.a.a_2<Picasso> picassoProvider;
  private final c.a.a_2<AnalyticsTracker> eventBusProvider;

  public PictureFragmentMembersInjector(
      a.a_2<Fragment> supertypeInjector,
      c.a.a_2<Picasso> picassoProvider,
      c.a.a_2<AnalyticsTracker> eventBusProvider) {  
    // These asserts run only when assertions are enabled, so they are not a guaranteed null check.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static a.a_2<PictureFragment> create(
      a.a_2<Fragment> supertypeInjector,
      c.a.a_2<Picasso> picassoProvider,
      c.a.a_2<AnalyticsTracker> eventBusProvider) {  
    return new PictureFragmentMembersInjector(supertypeInjector, picassoProvider, eventBusProvider);
  }

  @Override
  public void a(PictureFragment instance) {  
    // This null check always runs, unlike the constructor asserts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.a(instance);
    instance.picasso = picassoProvider.a();
    instance.eventBus = eventBusProvider.a();
  }

}
