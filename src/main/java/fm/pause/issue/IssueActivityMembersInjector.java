package fm.pause.issue;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IssueActivityMembersInjector implements MembersInjector<IssueActivity>{
  /**
   * Each provider fills the IssueActivity field assigned to it in injectMembers. The names here do
   * not match the fields: viewStateProvider fills accessChecker, presenterProvider fills
   * issueRepository, analyticsProvider fills playlistRepository and settingsProvider fills
   * analytics.
   */
  private final MembersInjector<android.support.v4.app.FragmentActivity> fragmentManagerProvider;
  private final Provider<Picasso> imageLoaderProvider;
  private final Provider<Bus> busProvider;
  private final Provider<fm.pause.billing2.BillingClient> billingProvider;
  private final Provider<IssueViewState> viewStateProvider;
  private final Provider<ArticleListAdapter> adapterProvider;
  private final Provider<fm.pause.issue.query.IssueRepository> presenterProvider;
  private final Provider<fm.pause.articles.ArticleListQuery> analyticsProvider;
  private final Provider<fm.pause.analytics.AnalyticsTracker> settingsProvider;

  public IssueActivityMembersInjector(MembersInjector<android.support.v4.app.FragmentActivity> fragmentManagerProvider,
                                      Provider<Picasso> imageLoaderProvider, Provider<Bus> busProvider,
                                      Provider<fm.pause.billing2.BillingClient> billingProvider, Provider<IssueViewState> viewStateProvider,
                                      Provider<ArticleListAdapter> adapterProvider, Provider<fm.pause.issue.query.IssueRepository> presenterProvider,
                                      Provider<fm.pause.articles.ArticleListQuery> analyticsProvider, Provider<fm.pause.analytics.AnalyticsTracker> settingsProvider) {
    // These asserts reject null only when assertions are enabled. Otherwise a null provider fails
    // later, in injectMembers.
    assert fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert billingProvider != null;
    this.billingProvider = billingProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it keeps no cached instance.
   */
  public static MembersInjector<IssueActivity> create(
      MembersInjector<android.support.v4.app.FragmentActivity> fragmentManagerProvider,
      Provider<Picasso> imageLoaderProvider,
      Provider<Bus> busProvider,
      Provider<fm.pause.billing2.BillingClient> billingProvider,
      Provider<IssueViewState> viewStateProvider,
      Provider<ArticleListAdapter> adapterProvider,
      Provider<fm.pause.issue.query.IssueRepository> presenterProvider,
      Provider<fm.pause.articles.ArticleListQuery> analyticsProvider,
      Provider<fm.pause.analytics.AnalyticsTracker> settingsProvider) {
    return new IssueActivityMembersInjector(fragmentManagerProvider, imageLoaderProvider, busProvider, billingProvider, viewStateProvider, adapterProvider, presenterProvider, analyticsProvider, settingsProvider);
  }

  @Override
  public void injectMembers(IssueActivity instance) {
    // A null target fails right away instead of partway through the field assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype members are injected before the fields below.
    fragmentManagerProvider.injectMembers(instance);
    // get() is called once per field on every injection, so each instance gets whatever its
    // provider returns on that call.
    instance.imageLoader = imageLoaderProvider.get();
    instance.eventBus = busProvider.get();
    instance.billing = billingProvider.get();
    instance.accessChecker = viewStateProvider.get();
    instance.articleListAdapter = adapterProvider.get();
    instance.issueRepository = presenterProvider.get();
    instance.playlistRepository = analyticsProvider.get();
    instance.analytics = settingsProvider.get();
  }
}
