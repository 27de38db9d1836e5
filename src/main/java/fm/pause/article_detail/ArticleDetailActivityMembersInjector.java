/*
 * Populates an ArticleDetailActivity with its article source, Picasso image loader, Otto bus and
 * analytics tracker. The create factory and the constructor take the same five arguments and keep
 * them in final fields. injectMembers hands the activity to the supertype injector, then assigns
 * each of the four activity fields from its provider. The injector keeps no other state, so one
 * instance can serve many activities.
 */
package fm.pause.article_detail;

import fm.pause.analytics.AnalyticsTracker;
import fm.pause.article_detail.mapping.ArticleDetailSource;

/**
 * Fills an ArticleDetailActivity's injected fields from the providers passed in. Each call to injectMembers()
 * reads every provider once.
 */
public final class ArticleDetailActivityMembersInjector
    implements dagger.MembersInjector<ArticleDetailActivity> {
  /**
   * Handles whatever the AppCompatActivity base type needs before the activity's own fields are
   * set.
   */
  private final dagger.MembersInjector<android.support.v7.app.AppCompatActivity> supertypeInjector;

  private final javax.inject.Provider<ArticleDetailSource> repositoryProvider;

  private final javax.inject.Provider<com.squareup.picasso.Picasso> picassoProvider;

  private final javax.inject.Provider<com.squareup.otto.Bus> busProvider;

  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  /**
   * The asserts only run when the JVM has assertions enabled. Otherwise a null argument is stored
   * and surfaces as a NullPointerException on the first injectMembers call.
   */
  public ArticleDetailActivityMembersInjector(
      dagger.MembersInjector<android.support.v7.app.AppCompatActivity> supertypeInjector,
      javax.inject.Provider<ArticleDetailSource> repositoryProvider,
      javax.inject.Provider<com.squareup.picasso.Picasso> picassoProvider,
      javax.inject.Provider<com.squareup.otto.Bus> busProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static dagger.MembersInjector<ArticleDetailActivity> create(
      dagger.MembersInjector<android.support.v7.app.AppCompatActivity> supertypeInjector,
      javax.inject.Provider<ArticleDetailSource> repositoryProvider,
      javax.inject.Provider<com.squareup.picasso.Picasso> picassoProvider,
      javax.inject.Provider<com.squareup.otto.Bus> busProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
    return new ArticleDetailActivityMembersInjector(
        supertypeInjector, repositoryProvider, picassoProvider, busProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ArticleDetailActivity instance) {
    // Fails fast with a clear message instead of failing inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // supertypeInjector is applied to the whole instance first. The four fields are assigned only
    // after it returns.
    supertypeInjector.injectMembers(instance);
    instance.repository = repositoryProvider.get();
    instance.picasso = picassoProvider.get();
    instance.bus = busProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}
