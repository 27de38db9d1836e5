package fm.pause.article_detail;

import fm.pause.analytics.AnalyticsTracker;
import fm.pause.article_detail.mapping.ArticleDetailSource;

/**
 * Fills an ArticleDetailActivity's injected fields from the providers passed in. Each call to a()
 * reads every provider once.
 */
public final class ArticleDetailActivityMembersInjector
    implements a.a_2<ArticleDetailActivity> {
  private final a.a_2<android.support.v7.app.q> presenterProvider;

  private final c.a.a_2<ArticleDetailSource> cacheProvider;

  private final c.a.a_2<com.squareup.b.am> busProvider;

  private final c.a.a_2<com.squareup.a.b_2> trackerProvider;

  private final c.a.a_2<AnalyticsTracker> prefsProvider;

  public ArticleDetailActivityMembersInjector(
      a.a_2<android.support.v7.app.q> presenterProvider,
      c.a.a_2<ArticleDetailSource> cacheProvider,
      c.a.a_2<com.squareup.b.am> busProvider,
      c.a.a_2<com.squareup.a.b_2> trackerProvider,
      c.a.a_2<AnalyticsTracker> prefsProvider) {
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

  public static a.a_2<ArticleDetailActivity> create(
      a.a_2<android.support.v7.app.q> presenterProvider,
      c.a.a_2<ArticleDetailSource> cacheProvider,
      c.a.a_2<com.squareup.b.am> busProvider,
      c.a.a_2<com.squareup.a.b_2> trackerProvider,
      c.a.a_2<AnalyticsTracker> prefsProvider) {
    return new ArticleDetailActivityMembersInjector(
        presenterProvider, cacheProvider, busProvider, trackerProvider, prefsProvider);
  }

  @Override
  public void a(ArticleDetailActivity instance) {
    // A null instance fails before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenterProvider is applied to the whole instance first. The four fields are assigned only
    // after it returns.
    presenterProvider.a(instance);
    instance.repository = cacheProvider.a();
    instance.picasso = busProvider.a();
    instance.bus = trackerProvider.a();
    instance.tracker = prefsProvider.a();
  }
}
