package fm.pause.article_detail;

import fm.pause.analytics.AnalyticsTracker;
import fm.pause.article_detail.mapping.ArticleDetailSource;

/**
 * Fills an ArticleDetailActivity's injected fields from the providers passed in. Each call to injectMembers()
 * reads every provider once.
 */
public final class ArticleDetailActivityMembersInjector
    implements dagger.MembersInjector<ArticleDetailActivity> {
  private final dagger.MembersInjector<android.support.v7.app.AppCompatActivity> presenterProvider;

  private final javax.inject.Provider<ArticleDetailSource> cacheProvider;

  private final javax.inject.Provider<com.squareup.picasso.Picasso> busProvider;

  private final javax.inject.Provider<com.squareup.otto.Bus> trackerProvider;

  private final javax.inject.Provider<AnalyticsTracker> prefsProvider;

  public ArticleDetailActivityMembersInjector(
      dagger.MembersInjector<android.support.v7.app.AppCompatActivity> presenterProvider,
      javax.inject.Provider<ArticleDetailSource> cacheProvider,
      javax.inject.Provider<com.squareup.picasso.Picasso> busProvider,
      javax.inject.Provider<com.squareup.otto.Bus> trackerProvider,
      javax.inject.Provider<AnalyticsTracker> prefsProvider) {
    // These asserts only run when assertions are enabled, so without them a null provider is
    // stored unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static dagger.MembersInjector<ArticleDetailActivity> create(
      dagger.MembersInjector<android.support.v7.app.AppCompatActivity> presenterProvider,
      javax.inject.Provider<ArticleDetailSource> cacheProvider,
      javax.inject.Provider<com.squareup.picasso.Picasso> busProvider,
      javax.inject.Provider<com.squareup.otto.Bus> trackerProvider,
      javax.inject.Provider<AnalyticsTracker> prefsProvider) {
    return new ArticleDetailActivityMembersInjector(
        presenterProvider, cacheProvider, busProvider, trackerProvider, prefsProvider);
  }

  @Override
  public void injectMembers(ArticleDetailActivity instance) {
    // A null instance fails before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenterProvider is applied to the whole instance first. The four fields are assigned only
    // after it returns.
    presenterProvider.injectMembers(instance);
    instance.repository = cacheProvider.get();
    instance.picasso = busProvider.get();
    instance.bus = trackerProvider.get();
    instance.analytics = prefsProvider.get();
  }
}
