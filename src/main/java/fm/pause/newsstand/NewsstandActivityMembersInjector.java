/*
 * Fills NewsstandActivity's injected fields from Dagger providers. create builds the injector from
 * a supertype injector plus one provider per field. injectMembers first runs the supertype
 * injector on the instance, then sets picasso, eventBus, analytics and repository by calling get()
 * on each provider. The constructor's null checks are asserts, so they run only when assertions
 * are enabled.
 */
package fm.pause.newsstand;

import android.app.Activity;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import fm.pause.analytics.AnalyticsTracker;
import fm.pause.newsstand.database.NewsstandQueries;

import javax.inject.Provider;

public final class NewsstandActivityMembersInjector implements MembersInjector<NewsstandActivity> {
  private final MembersInjector<Activity> supertypeInjector;
  private final Provider<Picasso> picassoProvider;
  private final Provider<Bus> eventBusProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<NewsstandQueries> repositoryProvider;

  public NewsstandActivityMembersInjector(MembersInjector<Activity> supertypeInjector,
      Provider<Picasso> picassoProvider,
      Provider<Bus> eventBusProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<NewsstandQueries> repositoryProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NewsstandActivity> create(MembersInjector<Activity> supertypeInjector,
      Provider<Picasso> picassoProvider, Provider<Bus> eventBusProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<NewsstandQueries> repositoryProvider) {
    return new NewsstandActivityMembersInjector(supertypeInjector, picassoProvider, eventBusProvider, analyticsProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(NewsstandActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Activity supertype's members are injected first, and this class's own fields are set
    // afterwards.
    supertypeInjector.injectMembers(instance);
    instance.picasso = picassoProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.repository = repositoryProvider.get();
  }
}
