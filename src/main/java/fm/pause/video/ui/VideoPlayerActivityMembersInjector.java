/*
 * Dagger members injector for VideoPlayerActivity; it captures one provider per field when
 * constructed. The static create method is the factory entry point. injectMembers rejects a null
 * instance, then runs FragmentActivity-level injection before setting the activity's own fields.
 */
package fm.pause.video.ui;

import android.support.v4.app.FragmentActivity;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;
import fm.pause.analytics.AnalyticsTracker;
import fm.pause.video.store.VideoPartSource;

/**
 * Injects the FragmentActivity members first, then bus, analytics and videoPartSource, each from
 * its own get() call.
 */
public final class VideoPlayerActivityMembersInjector implements MembersInjector<VideoPlayerActivity> {
  private final MembersInjector<FragmentActivity> fragmentInjector;
  private final Provider<Bus> busProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<VideoPartSource> videoPartSourceProvider;

  public VideoPlayerActivityMembersInjector(MembersInjector<FragmentActivity> fragmentInjector, Provider<Bus> busProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<VideoPartSource> videoPartSourceProvider) {
    // These asserts only check anything when JVM assertions are enabled. Otherwise null arguments
    // are accepted here and fail later, during injection.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert videoPartSourceProvider != null;
    this.videoPartSourceProvider = videoPartSourceProvider;
  }

  public static MembersInjector<VideoPlayerActivity> create(MembersInjector<FragmentActivity> fragmentInjector, Provider<Bus> busProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<VideoPartSource> videoPartSourceProvider) {  
      return new VideoPlayerActivityMembersInjector(fragmentInjector, busProvider, analyticsProvider, videoPartSourceProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so the activity's own fields are assigned after
    // whatever the FragmentActivity injector sets.
    fragmentInjector.injectMembers(instance);
    // Whether instances are shared between activities depends on each provider's binding.
    instance.bus = busProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.videoPartSource = videoPartSourceProvider.get();
  }
}
