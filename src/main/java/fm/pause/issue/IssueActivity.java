/*
 * Screen for one issue: it reads the issue id from the intent URI, requests a sync, and builds
 * RxJava pipelines that combine the loaded articles, chosen category, grid layout, receipt and
 * price into the grid, cover, progress bar and price display. Back and menu-key handling
 * coordinate the menu overlay with the sliding music panel. Billing callbacks load the price when
 * the issue is not owned, launch the purchase flow, and on ownership store the receipt and push it
 * into the pipelines. Otto events are handled only between onResume and onPause.
 */
package fm.pause.issue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.otto.Bus;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import fm.pause.R;
import fm.pause.analytics.AnalyticsTracker;
import fm.pause.analytics.audio.AudioStartEvent;
import fm.pause.analytics.audio.ViewSource;
import fm.pause.analytics.iap.IapBuyEvent;
import fm.pause.analytics.iap.IapCancelEvent;
import fm.pause.analytics.issuegrid.IssueGridClosedEvent;
import fm.pause.analytics.events.issue.grid.IssueGridFilterEvent;
import fm.pause.analytics.events.issue.grid.IssueGridMenuEvent;
import fm.pause.init.ContextInitializer;
import fm.pause.article_detail.ArticleDetailActivity;
import fm.pause.billing2.BillingClient;
import fm.pause.billing2.EncryptedPrefs;
import fm.pause.billing2.IabResult;
import fm.pause.billing2.Purchase;
import fm.pause.billing.PurchaseListener;
import fm.pause.di.Injectors;
import fm.pause.issue.query.IssueRepository;
import fm.pause.issue.model.ArticleSummary;
import fm.pause.issue.model.IssueSummary;
import fm.pause.layout.ArticleLayoutManager;
import fm.pause.logging.LogErrorAction;
import fm.pause.menu.MenuCallbacks;
import fm.pause.menu.MenuFragment;
import fm.pause.music.model.PlaybackStatus;
import fm.pause.music.model.PlaylistEvent;
import fm.pause.music.control.PanelHider;
import fm.pause.music.control.SlidingPanelListener;
import fm.pause.music.playlist.LoopingPlaylist;
import fm.pause.music.service.MusicPlaybackService;
import fm.pause.articles.ArticleListQuery;
import fm.pause.provider.ProviderUris;
import fm.pause.billing.OwnershipCallback;
import fm.pause.billing.PriceCallback;
import fm.pause.billing.PriceLoader;
import fm.pause.billing.ProductOwnershipChecker;
import fm.pause.sync.SyncRequester;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import util.log.AppLog;

public class IssueActivity extends FragmentActivity implements OwnershipCallback, PriceCallback, PurchaseRequester,
        MenuCallbacks, PurchaseListener {

    /**
     * Injected in onCreate before it is set on the grid; it also acts as the combiner of the
     * articles, grid and receipt streams.
     */
    ArticleListAdapter articleListAdapter;
    @InjectView(R.id.article_grid) RecyclerView articleGrid;
    @InjectView(R.id.menu) View menu;
    @InjectView(R.id.issue_progress) ProgressBar progressBar;
    @InjectView(R.id.menu_icon) View menuIcon;
    @InjectView(R.id.music_player_sliding_container) SlidingUpPanelLayout musicPlayerSlidingContainer;
    @InjectView(R.id.mini_player) View miniPlayer;
    @InjectView(R.id.issue_cover_sliding_container) SlidingUpPanelLayout issueCoverSlidingContainer;
    @InjectView(R.id.issue_cover_image) ImageView issueCoverImage;
    @InjectView(R.id.issue_cover_container) RelativeLayout issueCoverContainer;
    @InjectView(R.id.issue_read_count) TextView issueReadCount;
    BillingClient billing;
    ArticleListQuery playlistRepository;
    AnalyticsTracker analytics;
    LoopingPlaylist playlistProvider;
    IssueRepository issueRepository;
    /**
     * Parsed from the last path segment of the intent's data URI in onCreate.
     */
    int issueId;
    IssueViewState accessChecker;
    Bus eventBus;
    Picasso imageLoader;
    /**
     * Emits the category chosen in the menu, or null to show every article.
     */
    private PublishSubject<String> categorySubject;
    private PublishSubject<String> receiptSubject;
    /**
     * Read from EncryptedPrefs in onCreate; once non-null, onOwned stores and emits nothing more.
     */
    private String purchasedReceipt;
    /**
     * Has no start value, so streams combining it stay silent until onPriceLoaded first fires.
     */
    private PublishSubject<String> priceSubject;
    private f.i.CompositeSubscription subscriptions;
    private MenuFragment menuFragment;
    private boolean showCategories;
    private boolean showSources;
    private PlaybackStatus musicStatus = PlaybackStatus.stopped();
    /**
     * Set by ProgressAndIssueCombiner once articles and issue have both emitted; still null before
     * that, which onBackPressed and onMusicStatusChanged check.
     */
    IssueSummary issue;

    /**
     * Builds the URI parsed in onCreate, e.g. id 42 gives baseUri/issue/42, whose last segment
     * "42" becomes issueId.
     */
    public static Uri buildIssueUri(int issueId) {
        return ProviderUris.baseUri.buildUpon().appendPath("issue").appendPath(String.valueOf(issueId)).build();
    }

    final void markIssueRead(int issueId) {
        String uriString = ProviderUris.issueUri.buildUpon().appendPath(String.valueOf(issueId)).appendPath("read")
                .build().toString();
        SyncRequester.requestSync(this, uriString);

    }

    private void configureMenu() {
        // Both menu tabs come from boolean resources; with both off the icon is hidden and no
        // MenuFragment is created, so menuFragment stays null.
        showCategories = getResources().getBoolean(R.bool.menu_show_categories_tab);
        showSources = getResources().getBoolean(R.bool.menu_show_sources_tab);

        if (!showCategories && !showSources) {
            menuIcon.setVisibility(View.GONE);
        } else {
            menuFragment = MenuFragment.newInstance(issueId);
            getSupportFragmentManager().beginTransaction().add(R.id.menu, menuFragment).commitAllowingStateLoss();
        }
    }

    final void clearFilter() {
        // Resets the menu tabs and emits null, which ArticleFilter treats as showing every
        // article.
        menuFragment.resetTabs();
        categorySubject.onNext(null);

        analytics.track(new IssueGridFilterEvent("All", "All"));
    }

    @Override
    public void onNotOwned() {
        // Called when the issue is not owned; PriceLoader fetches the price of issue.iapId and
        // reports to this activity as PriceCallback.
        new PriceLoader(billing, issue.iapId, IssueActivity.this);
    }

    public void syncIssue(int issueId) {
        // onCreate calls this on start, and onOwned calls it again after ownership is confirmed.
        String uriString = ProviderUris.issueUri.buildUpon().appendPath(String.valueOf(issueId)).build().toString();
        SyncRequester.requestSync(this, uriString);

    }

    @Override
    public void onPurchaseResult(IabResult result, Purchase purchase) {
        // Success with a purchase starts an ownership check for its sku and logs a buy; a missing
        // result or purchase logs a cancel; any other result is only logged as a failure.
        if (result != null && purchase != null && result.isSuccess()) {
            new ProductOwnershipChecker(billing, purchase.sku, this);
            analytics.track(new IapBuyEvent(purchase.sku, issue.title, issue.price));
        } else if (result == null || purchase == null) {
            analytics.track(new IapCancelEvent(issue.title, issue.price));
            AppLog.e("Purchase dialog dismissed");
        } else {
            AppLog.e("Purchase failed!");
        }
    }

    @Override
    public void onOwned(Purchase purchase) {
        if (purchasedReceipt == null) {
            purchasedReceipt = purchase.developerPayload;
            // Emitting the receipt re-runs every pipeline that combines seReps, including
            // PriceSubscriber.
            receiptSubject.onNext(purchasedReceipt);
            // Saved under issue.receipt.<id>, where onCreate reads it back on the next launch.
            EncryptedPrefs.create(this).putValue(ReceiptKeys.receiptKey(issueId), purchasedReceipt);
            // Shown again; ProgressAndIssueCombiner hides it whenever the filtered list is
            // non-empty.
            findViewById(R.id.issue_progress).setVisibility(android.view.View.VISIBLE);
            syncIssue(issueId);
        }
    }

    @Override
    public void filterArticles(String category, String source) {
        // Closes the menu first, then emits the category; a null category is reported to analytics
        // as "All" while the stream still receives null.
        close();
        categorySubject.onNext(category);
        if (category == null)
            category = "All";
        analytics.track(new IssueGridFilterEvent(category, source));
    }

    /**
     * The price goes into priceSubject, which ArticleGridRenderer combines with the articles,
     * grid and receipt.
     */
    @Override
    public void onPriceLoaded(String price) {
        priceSubject.onNext(price);
    }

    /**
     * Articles without content per accessChecker are ignored; otherwise ArticleDetailActivity
     * opens with a shared-element transition from the tapped view.
     */
    @Subscribe public void articleClicked(ArticleClickEvent event) {
        final ArticleSummary article = event.article;
        if (accessChecker.hasContent(article)) {
            Intent intent = new Intent(this, ArticleDetailActivity.class);
            intent.setData(ArticleDetailActivity.articleUri(article.id));
            intent.putExtra("extra_cover_article", event.showCover);
            ActivityCompat.startActivity(
                    this,
                    intent,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(this, event.view,
                            this.getString(R.string.article_image_transition_name)).toBundle()
            );
        }
    }

    @Override
    public void close() {
        // Undoes showMenu: fades the menu out and brings the music panel from hidden back to
        // collapsed.
        menu.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
        menu.setVisibility(View.GONE);
        analytics.track(new IssueGridMenuEvent());
        musicPlayerSlidingContainer.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    @Override
    public void startPurchase() {
        // 10001 is the request code under which the result returns to onActivityResult; the
        // outcome arrives in onPurchaseResult.
        billing.launchPurchaseFlow(this, issue.iapId, 10001, this, issue.iapDeveloperPayload);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (!billing.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to in-app
            // billing
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.back_arrow_icon)
    @Override public void onBackPressed() {
        // Back closes layers in order: the open menu first, then an expanded music panel, and only
        // then the screen itself.
        if (menu.getVisibility() == View.VISIBLE) {
            close();
        } else if (musicPlayerSlidingContainer.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            musicPlayerSlidingContainer.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
            // issue is null if the pipelines have not delivered it yet, so the close event is
            // skipped then.
            if (issue != null) {
                analytics.track(new IssueGridClosedEvent(issue.issueId, "Button"));
            }
            overridePendingTransition(R.anim.slide_right_from_outside, R.anim.slide_right_to_outside);
        }

    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must precede ButterKnife.inject, which looks up views in this layout;
        // injection must run before the adapter and repositories are used below.
        setContentView(R.layout.activity_issue);
        Injectors.getInjector(this).inject(this);
        ButterKnife.inject(this);
        ContextInitializer.initialize(this);
        startService(new Intent(this, MusicPlaybackService.class));

        // A missing data URI or a non-numeric last segment throws here and aborts onCreate.
        issueId = Integer.parseInt(getIntent().getData().getLastPathSegment());
        syncIssue(issueId);

        ArticleLayoutManager layoutManager = new ArticleLayoutManager();

        articleGrid.setLayoutManager(layoutManager);
        articleGrid.setAdapter(articleListAdapter);
        musicPlayerSlidingContainer.setPanelSlideListener(new SlidingPanelListener(
                miniPlayer,
                (PanelHider) getSupportFragmentManager().findFragmentById(R.id.expanded_player),
                getResources().getDimensionPixelSize(R.dimen.mini_player_height),
                analytics
        ));
        musicPlayerSlidingContainer.setEnabled(false);
        configureMenu();
        articleGrid.addOnItemTouchListener(new GestureTouchListener(this));
        issueCoverSlidingContainer.setPanelSlideListener(new CoverPanelSlideListener(this));

        // These subjects are created anew on every onCreate. categories is derived with null, which
        // ArticleFilter treats as no filter.
        categorySubject = PublishSubject.create();
        Observable<String> categories = categorySubject.startWith((String) null);
        receiptSubject = PublishSubject.create();
        purchasedReceipt = EncryptedPrefs.create(IssueActivity.this).getValue(ReceiptKeys.receiptKey(issueId));
        // seReps starts with the stored receipt, null for an issue never bought here, then carries
        // any receipt from onOwned.
        Observable<String> seReps = receiptSubject.startWith(purchasedReceipt);
        priceSubject = PublishSubject.create();

        subscriptions = new f.i.CompositeSubscription();

        // Articles load on the io scheduler and arrive on the main thread, so the combiners below
        // can touch views.
        Observable loadArticles =
                                    issueRepository.loadArticles(issueId)
                                                   .subscribeOn(Schedulers.io())
                                                   .observeOn(AndroidSchedulers.mainThread());
        // Emits the filtered list whenever the articles or the category change; e.g. articles A
        // (category Jazz) and B (category Pop) with "Jazz" yield only A.
        Observable issueAndCategory =
                                    Observable.combineLatest(
                                    loadArticles,
                                    categories,
                                    new ArticleFilter());

        Observable issueObservable =
                                    issueRepository.loadIssue(issueId)
                                                   .subscribeOn(Schedulers.io())
                                                   .observeOn(AndroidSchedulers.mainThread());

        Observable gridObservable = issueObservable
                                       .map(new IssueGridFunction(this));

        // Needs one value from each of the three sources before the adapter runs; Actions.empty
        // drops the result, so the work happens in the combiner.
        subscriptions.add(Observable.combineLatest(
                issueAndCategory,
                gridObservable,
                seReps,
                articleListAdapter
        ).subscribe(Actions.empty(), new LogErrorAction("articles|rectGen|receipt")));

        // Waits for both the filtered articles and the issue before hiding the progress bar and
        // storing the issue.
        subscriptions.add(Observable.combineLatest(
                issueAndCategory,
                issueObservable,
                new ProgressAndIssueCombiner(this)
        ).subscribe(Actions.empty(), new LogErrorAction("articles|issue")));

        subscriptions.add(gridObservable.subscribe(
                layoutManager,
                new LogErrorAction("rectGen")
        ));

        subscriptions.add(issueObservable.subscribe(
                new IssueLoadedAction(this),
                new LogErrorAction("issue")
        ));

        // Because priceSubject has no start value, this renderer runs only after a price has been
        // loaded.
        subscriptions.add(Observable.combineLatest(
                issueAndCategory,
                gridObservable,
                priceSubject,
                seReps,
                new ArticleGridRenderer(this)
        ).subscribe(Actions.empty(), new LogErrorAction("articles|rectGen|price|receipt")));

        subscriptions.add(seReps.subscribe(
                new PriceSubscriber(this),
                new LogErrorAction("receipt")
        ));

        subscriptions.add(playlistRepository.loadTracks(issueId)
                                          .subscribeOn(Schedulers.io())
                                          .observeOn(AndroidSchedulers.mainThread())
                                          .subscribe(
                new PlaylistLoadedAction(this),
                new LogErrorAction("playlist")
        ));

        subscriptions.add(issueObservable.subscribe(
                new IssueCoverBinder(this),
                new LogErrorAction("issue")
        ));

        final boolean fromNewsstand = getIntent().getBooleanExtra("extra_from_newsstand", false);
        // Only the first non-null issue triggers IssueOpenedAction; first() drops later emissions.
        subscriptions.add(issueObservable.filter(
                new NonNullIssueFilter(this))
                                       .first()
                                       .subscribe(
                                               new IssueOpenedAction(this, fromNewsstand),
                                               new LogErrorAction("issue")
                                       ));

    }

    @Override protected void onDestroy() {
        super.onDestroy();

        // Stops the service started in onCreate, disposes billing and unsubscribes every pipeline
        // so no combiner touches views after destruction.
        stopService(new Intent(this, MusicPlaybackService.class));
        billing.dispose();
        subscriptions.unsubscribe();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // The menu key opens the menu by clicking the icon, which reaches showMenu through the
        // debounced listener, or closes an open menu; other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (menu.getVisibility() != View.VISIBLE) {
                menuIcon.performClick();
            } else {
                close();
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Subscribe public void onMusicStatusChanged(PlaybackStatus status) {
        // Logs an audio start only on the change from loading to playing: loading then playing
        // logs once, playing then playing logs nothing; the issue must also be loaded.
        if (issue != null && musicStatus.isLoading() && status.isPlaying()) {
            analytics.track(new AudioStartEvent(
                    issue.magazineId,
                    issue.magazineTitle,
                    issue.issueId,
                    issue.title,
                    status.track.id,
                    status.track.url,
                    status.track.title,
                    status.track.artist,
                    ViewSource.GRID
            ));
        }
        // Updated on every event, even when nothing is logged, so the next comparison uses it.
        musicStatus = status;
    }

    @Override protected void onPause() {
        super.onPause();
        // Pairs with registration in onResume, so bus events are handled only while the screen is
        // resumed.
        eventBus.unregister(this);
    }

    @Override protected void onResume() {
        super.onResume();

        eventBus.register(this);
    }

    /**
     * Otto calls this producer when a PlaylistEvent subscriber registers; it yields null until a
     * playlist provider is set.
     */
    @Produce public PlaylistEvent producePlaylistContext() {
        return playlistProvider == null ? null : new PlaylistEvent(playlistProvider);
    }

    @OnClick(R.id.menu_icon) void showMenu() {
        // Does nothing when both tabs are disabled; otherwise hides the music panel and fades the
        // menu in, only preparing the analytics event.
        if (showCategories || showSources) {
            musicPlayerSlidingContainer.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            menu.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
            menu.setVisibility(View.VISIBLE);
            analytics.prepareEvent(new IssueGridMenuEvent());
        }
    }


}
