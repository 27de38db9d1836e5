package fm.pause.video.ui;

import android.support.v4.app.FragmentActivity;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;
import fm.pause.analytics.AnalyticsTracker;
import fm.pause.video.store.VideoPartSource;

/**
 * Injects the FragmentActivity members first, then bus, eventBus and videoPartSource, each from
 * its own get() call.
 */
public final class VideoPlayerActivityMembersInjector implements MembersInjector<VideoPlayerActivity> {
  private final MembersInjector<FragmentActivity> fragmentInjector;
  private final Provider<Bus> busProvider;
  private final Provider<AnalyticsTracker> apiProvider;
  private final Provider<VideoPartSource> analyticsProvider;

  public VideoPlayerActivityMembersInjector(MembersInjector<FragmentActivity> fragmentInjector, Provider<Bus> busProvider, Provider<AnalyticsTracker> apiProvider, Provider<VideoPartSource> analyticsProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider fails later, inside
    // injectMembers.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<VideoPlayerActivity> create(MembersInjector<FragmentActivity> fragmentInjector, Provider<Bus> busProvider, Provider<AnalyticsTracker> apiProvider, Provider<VideoPartSource> analyticsProvider) {  
      return new VideoPlayerActivityMembersInjector(fragmentInjector, busProvider, apiProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    if (instance == null) {
      // This explicit check gives a clear message instead of a later NullPointerException inside a
      // delegate injector.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragmentInjector.injectMembers(instance);
    instance.bus = busProvider.get();
    instance.eventBus = apiProvider.get();
    instance.videoPartSource = analyticsProvider.get();
  }
}
