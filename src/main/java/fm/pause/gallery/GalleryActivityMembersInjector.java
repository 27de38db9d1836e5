/*
 * Dagger members injector for GalleryActivity, called from onCreate through the application
 * injector. injectMembers first lets the FragmentActivity injector fill inherited members, then
 * assigns a provider result to each of the two fields. The providers are kept from construction
 * and queried on every call, so whether instances are shared depends on how they are bound.
 */
package fm.pause.gallery;

import android.support.v4.app.FragmentActivity;

import fm.pause.analytics.AnalyticsTracker;
import fm.pause.gallery.data.PictureRepository;

/**
 * Sets analytics and pictureRepository on a GalleryActivity. onCreate needs pictureRepository
 * before it starts loading.
 */
public final class GalleryActivityMembersInjector implements dagger.MembersInjector<GalleryActivity> {
  private final dagger.MembersInjector<FragmentActivity> supertypeInjector;
  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;
  private final javax.inject.Provider<PictureRepository> pictureRepositoryProvider;

  public GalleryActivityMembersInjector(
      dagger.MembersInjector<FragmentActivity> supertypeInjector,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<PictureRepository> pictureRepositoryProvider) {  
    // These asserts act only when assertions are enabled; otherwise a null provider is stored and
    // fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;  
    assert pictureRepositoryProvider != null;
    this.pictureRepositoryProvider = pictureRepositoryProvider;
  }

  public static dagger.MembersInjector<GalleryActivity> create(
      dagger.MembersInjector<FragmentActivity> supertypeInjector,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<PictureRepository> pictureRepositoryProvider) {  
    return new GalleryActivityMembersInjector(supertypeInjector, analyticsProvider, pictureRepositoryProvider);
  }

  @Override
  public void injectMembers(GalleryActivity instance) {  
    // A null activity is rejected before the supertype injector or any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.analytics = analyticsProvider.get();
    instance.pictureRepository = pictureRepositoryProvider.get();
  }

}
