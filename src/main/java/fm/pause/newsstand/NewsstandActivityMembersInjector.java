package fm.pause.newsstand;

import android.app.Activity;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import fm.pause.analytics.AnalyticsTracker;
import fm.pause.newsstand.database.NewsstandQueries;

import javax.inject.Provider;

/**
 * Fills NewsstandActivity's package-private fields. Superclass members are injected first, then
 * each field from its own provider.
 */
public final class NewsstandActivityMembersInjector implements MembersInjector<NewsstandActivity> {
  private final MembersInjector<Activity> activityProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<Bus> eventBusProvider;
  private final Provider<AnalyticsTracker> sessionProvider;
  private final Provider<NewsstandQueries> repositoryProvider;

  public NewsstandActivityMembersInjector(MembersInjector<Activity> activityProvider,
      Provider<Picasso> picassoProvider,
      Provider<Bus> eventBusProvider,
      Provider<AnalyticsTracker> sessionProvider,
      Provider<NewsstandQueries> repositoryProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // in injectMembers.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NewsstandActivity> create(MembersInjector<Activity> activityProvider,
      Provider<Picasso> picassoProvider, Provider<Bus> eventBusProvider,
      Provider<AnalyticsTracker> sessionProvider,
      Provider<NewsstandQueries> repositoryProvider) {
    return new NewsstandActivityMembersInjector(activityProvider, picassoProvider, eventBusProvider, sessionProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(NewsstandActivity instance) {
    // A null target fails here with a clear message rather than partway through.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activityProvider.injectMembers(instance);
    // Each field gets whatever the provider returns on this call. Whether that is a shared
    // instance depends on the provider.
    instance.picasso = picassoProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.session = sessionProvider.get();
    instance.repository = repositoryProvider.get();
  }
}
