/*
 * Shows one article: a RecyclerView of parts under a parallax header that collapses into the
 * toolbar, a WebView read-more page swapped in by animating the header between its max and min
 * heights, and a sliding mini music player. onCreate binds the views, then loads the article,
 * playlist and parts from the repository on the io scheduler. Results arrive on the main thread at
 * helper classes, which write back into this activity's package-private fields such as article and
 * playlist. Click listeners in the adapter's holders post values on the Otto bus, and this
 * activity receives them only between onResume and onPause. The readMoreShown flag is shared by
 * toggleReadMore, the animator listeners, back handling and the menu.
 */
package fm.pause.article_detail;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;

import fm.pause.R;
import fm.pause.analytics.AnalyticsTracker;
import fm.pause.analytics.article.ArticleFooterLinkEvent;
import fm.pause.analytics.article.ArticlePartTriggerEvent;
import fm.pause.analytics.audio.AudioStartEvent;
import fm.pause.analytics.audio.ViewSource;
import fm.pause.analytics.events.ArticleReadMoreEvent;
import fm.pause.analytics.events.ArticleSharedEvent;
import fm.pause.analytics.events.ArticleVideoTappedEvent;
import fm.pause.analytics.events.ReadSource;
import fm.pause.analytics.gallery.ArticlePictureTappedEvent;
import fm.pause.article_detail.values.ArticleBody;
import fm.pause.article_detail.values.ArticleSectionRef;
import fm.pause.article_detail.values.PositionHolder;
import fm.pause.article_detail.values.WebUrl;
import fm.pause.article_detail.model.ArticleRecord;
import fm.pause.article_detail.model.parts.FooterPart;
import fm.pause.article_detail.model.parts.PositionedItem;
import fm.pause.article_detail.mapping.ArticleDetailSource;
import fm.pause.di.Injectors;
import fm.pause.gallery.GalleryActivity;
import fm.pause.gallery.Picture;
import fm.pause.logging.LogErrorAction;
import fm.pause.music.control.PanelHider;
import fm.pause.music.control.SlidingPanelListener;
import fm.pause.music.model.PlaybackStatus;
import fm.pause.music.model.PlaylistEvent;
import fm.pause.music.service.MusicPlaybackService;
import fm.pause.music.playlist.LoopingPlaylist;
import fm.pause.music.playlist.Track;
import fm.pause.provider.ProviderUris;
import fm.pause.video.ui.VideoPlayerActivity;

import java.util.List;

public class ArticleDetailActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Bound by ArticleDetailActivity$$ViewInjector during ButterKnife.inject in onCreate; these
     * are null before that call and after the injector's reset.
     */
    @InjectView(R.id.cover_gradient) ImageView coverGradient;
    @InjectView(R.id.header_image) ImageView headerImage;
    @InjectView(R.id.action_bar) Toolbar actionBar;
    @InjectView(R.id.title_bar) RelativeLayout titleBar;
    @InjectView(R.id.music_player_sliding_container) SlidingUpPanelLayout slidingContainer;
    @InjectView(R.id.mini_player) View miniPlayer;
    @InjectView(R.id.read_more) WebView readMore;
    @InjectView(R.id.read_more_progress) ProgressBar readMoreProgress;
    @InjectView(R.id.recycler) RecyclerView recycler;

    /**
     * Nothing in this class assigns these; they are read only after
     * Injectors.getInjector(this).inject(this) in onCreate.
     */
    Picasso picasso;
    com.squareup.otto.Bus bus;
    AnalyticsTracker analytics;
    ArticleDetailSource repository;

    ArticleAdapter adapter;
    f.i.CompositeSubscription subscriptions;
    ParallaxScrollListener scrollListener;
    /**
     * Header height bounds in pixels. The max comes from article_max_image_height; the min is the
     * action bar size plus the status bar height on Lollipop and later. Both are fixed in onCreate
     * before any animation uses them.
     */
    float maxHeaderHeight;
    float minHeaderHeight;

    /**
     * Set by PlaylistSubscriber; it stays null until the streams load, so producePlaylistContext
     * returns null before then.
     */
    LoopingPlaylist playlist;
    /**
     * The last status seen on the bus. Because it starts as stopped, the first status received can
     * never count as a change from loading to playing.
     */
    private PlaybackStatus musicStatus = PlaybackStatus.stopped();
    /**
     * Set by ArticleHeaderLoader once a non-null record arrives. Menu, footer and music handlers
     * check it for null because taps can come before it loads.
     */
    ArticleRecord article;
    FooterPart footer;

    int articleId;
    /**
     * True while the read-more page is the visible pane; it is flipped at the start of
     * toggleReadMore, before the animation runs.
     */
    boolean readMoreShown = false;

    /**
     * Builds the URI whose last path segment onCreate parses back. For example, articleId 42 gives
     * the base URI plus /article/42, and onCreate reads "42".
     */
    public static Uri articleUri(int articleId) {
        return ProviderUris.baseUri.buildUpon()
                .appendPath("article")
                .appendPath(String.valueOf(articleId))
                .build();
    }

    /**
     * Called on every animation frame by HeightUpdateListener. Resizes the title bar and fades the
     * header image and gradient together: fully opaque at max height, transparent at min height.
     */
    void setTitleBarHeight(int height) {
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        params.height = height;
        titleBar.setLayoutParams(params);
        float alpha = 1 - computeCollapseFraction(height);
        headerImage.setAlpha(alpha);
        coverGradient.setAlpha(alpha);
    }

    /**
     * Gives 0 at max height and 1 at min height. For example, with max 600, min 80 and current 340
     * it gives (600-340)/(600-80) = 0.5. Heights outside the range give values below 0 or above 1.
     */
    final float computeCollapseFraction(int currentHeight) {
        return (maxHeaderHeight - currentHeight) / (maxHeaderHeight - minHeaderHeight);
    }

    private void toggleReadMore() {
        readMoreShown = !readMoreShown;

        ValueAnimator animator;
        if (readMoreShown) {
            // Collapsing starts from the bar's current height rather than from max, since
            // scrolling may already have shrunk it. The page load and spinner start with the
            // animation, and ArticleWebViewClient hides the spinner when the page finishes.
            animator = ValueAnimator.ofFloat(titleBar.getHeight(), minHeaderHeight);
            readMore.loadUrl(footer.url);
            readMoreProgress.setVisibility(View.VISIBLE);
        } else {
            // Expanding starts at min height, where the read-more state left the bar.
            animator = ValueAnimator.ofFloat(minHeaderHeight, maxHeaderHeight);
        }

        animator.addUpdateListener(new HeightUpdateListener(this));
        animator.addListener(new CollapseAnimatorListener(this));
        // Both panes stay visible during the crossfade; CollapseAnimatorListener hides whichever
        // one is off screen when the animation ends.
        readMore.setVisibility(View.VISIBLE);
        recycler.setVisibility(View.VISIBLE);
        animator.start();
    }

    /**
     * Resolves the theme's actionBarSize attribute to pixels; returns 0 if the theme does not
     * define it.
     */
    private int getActionBarSize() {
        int actionBarSize = 0;
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
            actionBarSize = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        return actionBarSize;
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was not
        // found, and the method then returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        // The order matters: an expanded player closes first, then an open read-more page, and
        // only after both does back leave the activity.
        if (slidingContainer.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingContainer.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (readMoreShown){
            toggleReadMore();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);

        // Inject views and make toolbar support action bar
        ButterKnife.inject(this);
        // Runs after view binding and before picasso, bus, analytics and repository are read
        // below.
        Injectors.getInjector(this).inject(this);
        startService(new Intent(this, MusicPlaybackService.class));

        setSupportActionBar(actionBar);
        android.support.v7.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(null);
        }

        // Expects a data URI like the one articleUri builds; a missing data URI or a non-numeric
        // last segment throws here.
        articleId = Integer.parseInt(getIntent().getData().getLastPathSegment());

        // Set up the article webview
        readMore.setWebViewClient(new ArticleWebViewClient(this));
        WebSettings settings = readMore.getSettings();
        // JavaScript, a wide viewport and overview mode let the read-more page render at full
        // width inside the pane.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // Set up the article recycler.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recycler.setLayoutManager(layoutManager);
        // Defaults to false when the intent has no extra_cover_article.
        boolean coverArticle = getIntent().getBooleanExtra("extra_cover_article", false);
        adapter = new ArticleAdapter(picasso, bus, articleId, coverArticle);
        recycler.setAdapter(adapter);

        // Configure parallax scrolling.
        maxHeaderHeight = getResources().getDimensionPixelSize(R.dimen.article_max_image_height);
        minHeaderHeight = getActionBarSize();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the header also spans the status bar, so the collapsed height
            // must include it.
            minHeaderHeight += getStatusBarHeight();
        }
        scrollListener = new ParallaxScrollListener(this);
        recycler.addOnScrollListener(scrollListener);

        // Apply padding
        int margin = getResources().getDimensionPixelOffset(R.dimen.activity_vertical_margin) / 2;
        recycler.addItemDecoration(new MarginItemDecoration(this, margin));

        // Set up the mini player and sliding panel.
        slidingContainer.setEnabled(false);
        slidingContainer.setPanelSlideListener(new SlidingPanelListener(
                miniPlayer,
                (PanelHider) getSupportFragmentManager().findFragmentById(R.id.expanded_player),
                getResources().getDimensionPixelSize(R.dimen.mini_player_height),
                analytics));

        // Load data asynchronously
        subscriptions = new f.i.CompositeSubscription();

        // Each load runs on the io scheduler and delivers on the main thread, because every
        // subscriber below touches views or activity fields.
        rx.Observable<ArticleRecord> articleObservable = repository
                .getArticle(articleId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        rx.Observable<List<Track>> playlistObservable = repository
                .getStreams(articleId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        rx.Observable<List<PositionedItem>> partsObservable = repository
                .getParts(articleId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());

        // Errors on each stream go to a LogErrorAction with its own label instead of reaching the
        // activity.
        subscriptions.add(articleObservable.subscribe(new ArticleHeaderLoader(this), new LogErrorAction("article detail")));
        subscriptions.add(playlistObservable.subscribe(new PlaylistSubscriber(this), new LogErrorAction("article playlist")));
        subscriptions.add(partsObservable.subscribe(adapter, new LogErrorAction("article parts")));
        // Maps the parts to the footer part, or to null if there is none, and hands the result to
        // ArticleDetailCallback.
        subscriptions.add(partsObservable.map(new FooterFinder(this)).subscribe(new ArticleDetailCallback(this), new LogErrorAction("footer link")));
        // The viewed event is tracked once, for the first non-null record. Null records instead
        // make ArticleHeaderLoader request a sync, and they are skipped here.
        subscriptions.add(articleObservable
                .filter(new NonNullFilter(this))
                .first()
                .subscribe(new ArticleSubscriber(this)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_article_detail, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps results that arrive after destroy from reaching the views; the field
        // is then nulled.
        subscriptions.unsubscribe();
        subscriptions = null;
        recycler.removeOnScrollListener(scrollListener);
    }

    @com.squareup.otto.Subscribe
    public void onFooterLinkClicked(ArticleSectionRef sectionRef) {
        analytics.track(new ArticleFooterLinkEvent(articleId, sectionRef.position));
        // Only a non-empty url opens the read-more page; the footer position is tracked either
        // way.
        if (!TextUtils.isEmpty(sectionRef.url)) {
            // Tracked only once the article has loaded; the page opens either way.
            if (article != null) analytics.track(new ArticleReadMoreEvent(
                    article.articleId,
                    article.title,
                    article.issueId,
                    article.issueTitle,
                    article.magazineId,
                    article.magazineTitle,
                    ReadSource.FOOTER
            ));
            toggleReadMore();
        }
    }

    @com.squareup.otto.Subscribe
    public void onPartTriggered(ArticlePartTriggerEvent event) {
        analytics.track(event);
    }

    @com.squareup.otto.Subscribe
    public void onLinkClicked(WebUrl webUrl) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl.url)));
    }

    @com.squareup.otto.Subscribe
    public void onMusicStatusChanged(PlaybackStatus status) {
        // Counts an audio start only on the change from loading to playing, so resuming from pause
        // or a repeated playing status is not tracked.
        if (article != null && musicStatus.isLoading() && status.isPlaying()) {
            analytics.track(new AudioStartEvent(
                    article.magazineId,
                    article.magazineTitle,
                    article.articleId,
                    article.title,
                    article.articleId,
                    article.title,
                    status.track.title,
                    status.track.artist,
                    ViewSource.DETAILS));
        }

        musicStatus = status;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.menu_item_read_more:
                // Tracked only once the article has loaded; the page opens either way.
                if (article != null) analytics.track(new ArticleReadMoreEvent(
                        article.articleId,
                        article.title,
                        article.issueId,
                        article.issueTitle,
                        article.magazineId,
                        article.magazineTitle,
                        ReadSource.TOP
                ));
                toggleReadMore();
                handled = true;
                break;

            // After tracking, this case falls through to default so the superclass handles the
            // item; the share intent itself is set in onPrepareOptionsMenu.
            case R.id.menu_item_share:
                if (article != null) analytics.track(new ArticleSharedEvent(
                        article.articleId,
                        article.title,
                        article.issueId,
                        article.issueTitle,
                        article.magazineId,
                        article.magazineTitle
                ));
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Together with the register call in onResume, this means bus events and the playlist
        // producer reach this activity only while it is in the foreground.
        bus.unregister(this);
    }

    @com.squareup.otto.Subscribe
    public void onPictureClicked(ArticleBody articleBody) {
        analytics.track(new ArticlePictureTappedEvent(articleBody.picture.partId, articleId));

        Intent intent = new Intent(this, GalleryActivity.class);
        intent.putExtra("article_id", articleId);
        // The gallery receives the tapped picture's part id, url and caption, together with the
        // article id.
        intent.putExtra("current_picture", new Picture(articleBody.picture.partId, articleBody.picture.url, articleBody.picture.caption));
        startActivity(intent);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_item_read_more);
        // Read more is offered only when a footer with a non-empty url is set; the title switches
        // to back_to_article while the page is open.
        item.setVisible(footer != null && !TextUtils.isEmpty(footer.url));
        item.setTitle(readMoreShown ? R.string.back_to_article : R.string.read_more);

        if (article != null) {
            // The share intent is set only once the article has loaded. Its text is the title,
            // followed by a space and the permalink when there is one.
            ShareActionProvider shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.menu_item_share));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            StringBuilder body = new StringBuilder(article.title);
            if (article.permalinkUrl != null) {
                body.append(" ").append(article.permalinkUrl);
            }
            intent.putExtra(Intent.EXTRA_TEXT, body.toString());
            shareActionProvider.setShareIntent(intent);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        bus.register(this);
    }

    @com.squareup.otto.Produce
    public PlaylistEvent producePlaylistContext() {
        return playlist != null ? new PlaylistEvent(playlist) : null;
    }

    @com.squareup.otto.Subscribe
    public void videoClicked(PositionHolder videoRef) {
        analytics.track(new ArticleVideoTappedEvent(videoRef.videoId, articleId));

        Intent intent = new Intent(this, VideoPlayerActivity.class);
        intent.putExtra("video_id", videoRef.videoId);
        intent.putExtra("article_id", articleId);
        startActivity(intent);
    }
}
