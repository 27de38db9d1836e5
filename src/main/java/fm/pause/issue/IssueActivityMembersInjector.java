/*
 * Dependency injector for IssueActivity fields. create forwards its arguments, in the same order,
 * to the constructor, which checks and stores the supertype injector and eight providers.
 * injectMembers then runs the FragmentActivity injector and assigns each activity field from its
 * provider. Nothing here caches values; whether a get() returns a shared instance depends on the
 * provider's binding.
 */
package fm.pause.issue;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IssueActivityMembersInjector implements MembersInjector<IssueActivity>{
  /**
   * Each provider fills the IssueActivity field assigned to it in injectMembers; viewStateProvider
   * fills accessChecker.
   */
  private final MembersInjector<android.support.v4.app.FragmentActivity> supertypeInjector;
  private final Provider<Picasso> imageLoaderProvider;
  private final Provider<Bus> busProvider;
  private final Provider<fm.pause.billing2.BillingClient> billingProvider;
  private final Provider<IssueViewState> viewStateProvider;
  private final Provider<ArticleListAdapter> adapterProvider;
  private final Provider<fm.pause.issue.query.IssueRepository> issueRepositoryProvider;
  private final Provider<fm.pause.articles.ArticleListQuery> playlistRepositoryProvider;
  private final Provider<fm.pause.analytics.AnalyticsTracker> analyticsProvider;

  public IssueActivityMembersInjector(MembersInjector<android.support.v4.app.FragmentActivity> supertypeInjector,
                                      Provider<Picasso> imageLoaderProvider, Provider<Bus> busProvider,
                                      Provider<fm.pause.billing2.BillingClient> billingProvider, Provider<IssueViewState> viewStateProvider,
                                      Provider<ArticleListAdapter> adapterProvider, Provider<fm.pause.issue.query.IssueRepository> issueRepositoryProvider,
                                      Provider<fm.pause.articles.ArticleListQuery> playlistRepositoryProvider, Provider<fm.pause.analytics.AnalyticsTracker> analyticsProvider) {
    // Java assert checks run only when assertions are enabled; otherwise a null provider is stored
    // and fails with NullPointerException later, when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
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
    assert issueRepositoryProvider != null;
    this.issueRepositoryProvider = issueRepositoryProvider;
    assert playlistRepositoryProvider != null;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<IssueActivity> create(
      MembersInjector<android.support.v4.app.FragmentActivity> supertypeInjector,
      Provider<Picasso> imageLoaderProvider,
      Provider<Bus> busProvider,
      Provider<fm.pause.billing2.BillingClient> billingProvider,
      Provider<IssueViewState> viewStateProvider,
      Provider<ArticleListAdapter> adapterProvider,
      Provider<fm.pause.issue.query.IssueRepository> issueRepositoryProvider,
      Provider<fm.pause.articles.ArticleListQuery> playlistRepositoryProvider,
      Provider<fm.pause.analytics.AnalyticsTracker> analyticsProvider) {
    return new IssueActivityMembersInjector(supertypeInjector, imageLoaderProvider, busProvider, billingProvider, viewStateProvider, adapterProvider, issueRepositoryProvider, playlistRepositoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(IssueActivity instance) {
    // Fails fast with a clear message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected first, then this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() once per field, so injecting twice assigns values from fresh
    // get() calls.
    instance.imageLoader = imageLoaderProvider.get();
    instance.eventBus = busProvider.get();
    instance.billing = billingProvider.get();
    instance.accessChecker = viewStateProvider.get();
    instance.articleListAdapter = adapterProvider.get();
    instance.issueRepository = issueRepositoryProvider.get();
    instance.playlistRepository = playlistRepositoryProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}
