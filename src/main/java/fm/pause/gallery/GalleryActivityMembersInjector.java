package fm.pause.gallery;

import android.support.v4.app.FragmentActivity;

import fm.pause.analytics.AnalyticsTracker;
import fm.pause.gallery.data.PictureRepository;

/**
 * Sets eventBus and pictureRepository on a GalleryActivity. onCreate needs pictureRepository
 * before it starts loading.
 */
public final class GalleryActivityMembersInjector implements a.a_2<GalleryActivity> {
  private final a.a_2<FragmentActivity> supertypeInjector;
  private final c.a.a_2<AnalyticsTracker> eventBusProvider;
  private final c.a.a_2<PictureRepository> pictureRepositoryProvider;

  public GalleryActivityMembersInjector(
      a.a_2<FragmentActivity> supertypeInjector,
      c.a.a_2<AnalyticsTracker> eventBusProvider,
      c.a.a_2<PictureRepository> pictureRepositoryProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider surfaces only
    // at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
    assert pictureRepositoryProvider != null;
    this.pictureRepositoryProvider = pictureRepositoryProvider;
  }

  public static a.a_2<GalleryActivity> create(
      a.a_2<FragmentActivity> supertypeInjector,
      c.a.a_2<AnalyticsTracker> eventBusProvider,
      c.a.a_2<PictureRepository> pictureRepositoryProvider) {  
    return new GalleryActivityMembersInjector(supertypeInjector, eventBusProvider, pictureRepositoryProvider);
  }

  @Override
  public void a(GalleryActivity instance) {  
    // Unlike the asserts, this check always runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection runs before this class's fields are set.
    supertypeInjector.a(instance);
    instance.eventBus = eventBusProvider.a();
    instance.pictureRepository = pictureRepositoryProvider.a();
  }

}
