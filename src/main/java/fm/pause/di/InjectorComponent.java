/*
 * Assembles the application's object graph from the builder's AppModule, NetworkModule and
 * ProvidersModule. initialize() turns each dependency into a Provider field and each injectable
 * activity, fragment, service or receiver into a MembersInjector field, each built from Provider
 * fields assigned earlier. Providers wrapped in ScopedProvider hand out one cached instance for
 * the life of this component, while the rest build a new object on each get(). Each inject method
 * passes its target to the matching MembersInjector. Because the constructor runs initialize(),
 * all fields are set before any inject call.
 */
package fm.pause.di;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.squareup.sqlbrite.SqlBrite;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

import fm.pause.activity.SplashScreen;
import fm.pause.activity.SplashScreenMembersInjector;
import fm.pause.analytics.AnalyticsTracker;
import fm.pause.analytics.AnalyticsTrackerProvider;
import fm.pause.analytics.EventFactoryProvider;
import fm.pause.article_detail.ArticleDetailActivity;
import fm.pause.article_detail.ArticleDetailActivityMembersInjector;
import fm.pause.article_detail.mapping.ArticleDetailSource;
import fm.pause.articles.ArticleListQuery;
import fm.pause.billing2.BillingClient;
import fm.pause.gallery.GalleryActivity;
import fm.pause.gallery.GalleryActivityMembersInjector;
import fm.pause.gallery.PictureFragment;
import fm.pause.gallery.PictureFragmentMembersInjector;
import fm.pause.gallery.data.PictureRepository;
import fm.pause.issue.ArticleListAdapter;
import fm.pause.issue.ArticleListAdapterFactory;
import fm.pause.issue.IssueActivity;
import fm.pause.issue.IssueActivityMembersInjector;
import fm.pause.issue.IssueViewStateFactory;
import fm.pause.issue.query.IssueRepository;
import fm.pause.menu.MenuFragment;
import fm.pause.menu.MenuFragment_MembersInjector;
import fm.pause.menu.MenuListAdapter;
import fm.pause.menu.MenuListAdapter_Factory;
import fm.pause.menu.MenuTabFragment;
import fm.pause.menu.MenuTabFragmentInjector;
import fm.pause.music.MusicPlayerController;
import fm.pause.music.MusicPlayerControllerFactory;
import fm.pause.music.control.AudioFocusListener;
import fm.pause.music.control.AudioFocusListenerFactory;
import fm.pause.music.control.HeadsetReceiver;
import fm.pause.music.control.HeadsetReceiverFactory;
import fm.pause.music.control.PlayerEventListener;
import fm.pause.music.control.PlayerEventListenerFactory;
import fm.pause.music.fragment.MiniPlayer;
import fm.pause.music.fragment.MiniPlayer_MembersInjector;
import fm.pause.music.fragment.MusicPlayer;
import fm.pause.music.fragment.MusicPlayer_MembersInjector;
import fm.pause.music.lock_screen.LockScreenManager;
import fm.pause.music.lock_screen.LockScreenManager_Factory;
import fm.pause.music.notification.MusicNotificationController;
import fm.pause.music.notification.MusicNotificationControllerFactory;
import fm.pause.music.player.PlaybackControl;
import fm.pause.music.player.factory.ExoPlayerFactoryProvider;
import fm.pause.music.player.factory.ProgressTickerFactoryProvider;
import fm.pause.music.player.factory.UriMediaSourceFactory;
import fm.pause.music.player.factory.UriMediaSourceFactoryProvider;
import fm.pause.music.player.task.PreparePlaybackTaskFactoryProvider;
import fm.pause.music.player.task.ReleasePlaybackTaskFactoryProvider;
import fm.pause.music.playlist.Playlist;
import fm.pause.music.service.MusicPlaybackService;
import fm.pause.music.service.MusicPlaybackService_MembersInjector;
import fm.pause.music.service.NotificationBuilderProvider;
import fm.pause.music.service.NotificationBuilderProviderFactory;
import fm.pause.networking.PauseRest;
import fm.pause.newsstand.NewsstandActivity;
import fm.pause.newsstand.NewsstandActivityMembersInjector;
import fm.pause.newsstand.database.NewsstandQueries;
import fm.pause.parse.ImageLoadTask;
import fm.pause.parse.ImageLoadTaskFactory;
import fm.pause.parse.PausePushBroadcastReceiver;
import fm.pause.parse.PausePushBroadcastReceiver_MembersInjector;
import fm.pause.provider.ContentProvider;
import fm.pause.provider.ContentProvider_MembersInjector;
import fm.pause.provider.PauseDatabaseHelper;
import fm.pause.sync.PauseSyncAdapter;
import fm.pause.sync.PauseSyncAdapterFactory;
import fm.pause.sync.SyncService;
import fm.pause.sync.SyncServiceMembersInjector;
import fm.pause.video.store.VideoPartSource;
import fm.pause.video.ui.VideoPlayerActivity;
import fm.pause.video.ui.VideoPlayerActivityMembersInjector;

/**
 * Instances come only from InjectorComponentBuilder.build(), because the constructor is
 * package-private. Two builds give two graphs, each with its own scoped instances.
 */
public final class InjectorComponent implements AppInjector {
    /**
     * Each field below is assigned exactly once, in initialize(), and not changed afterwards.
     * Provider fields are dependencies, and MembersInjector fields back the inject methods.
     */
    private MembersInjector<IssueActivity> issueActivityInjector;
    /**
     * Scoped SqlBrite shared by all repositories and queries here, the sync adapter, the content
     * provider and SplashScreen.
     */
    private Provider<SqlBrite> databaseAccess;
    private Provider<IssueRepository> issueRepository;
    private Provider<ArticleListQuery> articleListQuery;
    private Provider<Context> context;
    private Provider<OkHttpClient> okHttpClient;
    private Provider<Picasso> picasso;
    private Provider<Bus> eventBus;
    /**
     * Read only by issueActivityInjector.
     */
    private Provider<BillingClient> billingClient;
    private Provider<ArticleListAdapter> articleListAdapter;
    /**
     * Read only by databaseAccess; nothing else uses the helper directly.
     */
    private Provider<PauseDatabaseHelper> databaseHelper;
    private Provider<MixpanelAPI> mixpanel;
    /**
     * Feeds the IssueActivity, MusicPlayer, MiniPlayer, PictureFragment, video player,
     * MenuFragment, newsstand, gallery and article detail injectors.
     */
    private Provider<AnalyticsTracker> analyticsTracker;
    private Provider<PauseRest> pauseRestClient;
    private Provider<PauseSyncAdapter> syncAdapter;
    private Provider<UriMediaSourceFactory> mediaSourceFactory;
    private Provider<PlayerEventListener> playerEventListener;
    private Provider<PlaybackControl> playbackControl;
    private Provider<Playlist> playlist;
    private Provider<AudioManager> audioManager;
    private Provider<AudioFocusListener> audioFocusListener;
    private Provider<Handler> handler;
    private Provider<MusicPlayerController> musicPlayerController;
    private Provider<NotificationManager> notificationManager;
    private Provider<NotificationBuilderProvider> notificationBuilderProvider;
    private Provider<MusicNotificationController> notificationController;
    private Provider<HeadsetReceiver> headsetReceiver;
    private Provider<LockScreenManager> lockScreenManager;
    private MembersInjector<MusicPlaybackService> musicPlaybackServiceInjector;
    private Provider<VideoPartSource> videoRepository;
    private MembersInjector<VideoPlayerActivity> videoPlayerInjector;
    private MembersInjector<ContentProvider> contentProviderInjector;
    private Provider<ImageLoadTask> imageLoadTask;
    private MembersInjector<PausePushBroadcastReceiver> pushReceiverInjector;
    private MembersInjector<SplashScreen> splashScreenInjector;
    private MembersInjector<MenuFragment> menuFragmentInjector;
    private Provider<NewsstandQueries> newsstandQueries;
    private MembersInjector<NewsstandActivity> newsstandActivityInjector;
    private Provider<PictureRepository> galleryRepository;
    private MembersInjector<GalleryActivity> galleryActivityInjector;
    private Provider<ArticleDetailSource> articleDetailRepository;
    private MembersInjector<ArticleDetailActivity> articleDetailActivityInjector;
    private Provider<MenuListAdapter> menuListAdapter;
    private MembersInjector<MenuTabFragment> menuTabFragmentInjector;
    private MembersInjector<SyncService> syncServiceInjector;
    private MembersInjector<PictureFragment> pictureFragmentInjector;
    private MembersInjector<MiniPlayer> miniPlayerInjector;
    private MembersInjector<MusicPlayer> musicPlayerInjector;

    /**
     * The assert runs only when assertions are enabled; otherwise a null builder fails at its
     * first field read in initialize().
     */
    InjectorComponent(InjectorComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Callers must set an AppModule on the returned builder before build(), which throws
     * otherwise.
     */
    public static InjectorComponentBuilder builder() {
        return new InjectorComponentBuilder();
    }

    /**
     * Assigns fields strictly in dependency order. Each create call receives the Provider fields
     * it needs as arguments, and a field that is not yet assigned would be passed as null. For
     * example, databaseHelper must come before databaseAccess, which wraps it, and databaseAccess
     * must come before each repository factory that reads it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(InjectorComponentBuilder builder) {
        // Unscoped, so each get() asks the AppModule again; many later providers read it, so it
        // comes first.
        this.context = ContextFactory.create(builder.androidModule);
        // Scoped, so picasso and pauseRestClient are built on a provider that yields one
        // OkHttpClient.
        this.okHttpClient = ScopedProvider.create(OkHttpClientFactory.create(builder.networkModule, context));
        // Must follow okHttpClient, which it takes as an argument; scoped, so every screen gets
        // the same Picasso.
        this.picasso = ScopedProvider.create(PicassoFactory.create(builder.networkModule, context, okHttpClient));
        // eventBus is scoped, so screens, player classes and the playback service all receive
        // the same instance.
        this.eventBus = ScopedProvider.create(EventBusFactory.create(builder.androidModule));
        // Written with fully qualified names because neither class is imported above; not wrapped
        // in ScopedProvider.
        this.billingClient = fm.pause.billing2.BillingClientFactory.create(context, fm.pause.util.SingletonSupplier.supplier());
        // The no-op MembersInjector means nothing is field-injected after construction. It is
        // unscoped, so each get() yields a new adapter on the shared eventBus and picasso.
        this.articleListAdapter = ArticleListAdapterFactory.create(MembersInjectors.<ArticleListAdapter>noOp(), IssueViewStateFactory.instance(), eventBus, picasso);
        // Scoped so the component holds one PauseDatabaseHelper, which the SqlBrite wrapper on the
        // next line needs.
        this.databaseHelper = ScopedProvider.create(DatabaseHelperFactory.create(builder.providersModule, context));
        this.databaseAccess = ScopedProvider.create(SqlBriteFactory.create(builder.providersModule, databaseHelper));
        // Unscoped repositories over the shared SqlBrite: each get() creates a new IssueRepository
        // or ArticleListQuery, and the latter also reads context.
        this.issueRepository = IssueRepositoryFactory.create(builder.providersModule, databaseAccess);
        this.articleListQuery = ArticleListQueryFactory.create(builder.providersModule, databaseAccess, context);
        // Scoped: one MixpanelAPI for the component, read by analyticsTracker and by SplashScreen.
        this.mixpanel = ScopedProvider.create(MixpanelFactory.create(builder.androidModule, context));
        // analyticsTracker is unscoped, so each injection gets a new AnalyticsTracker around the one
        // shared MixpanelAPI.
        this.analyticsTracker = AnalyticsTrackerProvider.create(EventFactoryProvider.provider(), mixpanel);
        // Reads picasso, eventBus, billingClient, articleListAdapter, issueRepository,
        // articleListQuery and analyticsTracker, so it must stay below all of them.
        this.issueActivityInjector =
                IssueActivityMembersInjector.create(
                        MembersInjectors.noOp(),
                        picasso,
                        eventBus,
                        billingClient,
                        IssueViewStateFactory.instance(),
                        articleListAdapter,
                        issueRepository,
                        articleListQuery,
                        analyticsTracker);
        // MusicPlayer and MiniPlayer take the same three providers in the same order, so both
        // share the scoped eventBus and picasso.
        this.musicPlayerInjector =
                MusicPlayer_MembersInjector.create(
                        MembersInjectors.noOp(), eventBus, picasso, analyticsTracker);
        this.miniPlayerInjector =
                MiniPlayer_MembersInjector.create(
                        MembersInjectors.noOp(), eventBus, picasso, analyticsTracker);
        // Needs only picasso and analyticsTracker; no event bus is passed to PictureFragment.
        this.pictureFragmentInjector =
                PictureFragmentMembersInjector.create(
                        MembersInjectors.noOp(), picasso, analyticsTracker);
        // Unscoped, so each get() builds a new MenuListAdapter; the menu tab injector below is its
        // only reader.
        this.menuListAdapter =
                MenuListAdapter_Factory.create(MembersInjectors.<MenuListAdapter>noOp(), picasso);
        this.menuTabFragmentInjector =
                MenuTabFragmentInjector.create(MembersInjectors.noOp(), menuListAdapter);
        // Unscoped REST client built on context and the shared OkHttpClient; syncAdapter is its
        // only reader.
        this.pauseRestClient = RestServiceFactory.create(builder.androidModule, context, okHttpClient);
        // Scoped, so every SyncService injection shares one PauseSyncAdapter. The no-op
        // MembersInjector means nothing is field-injected into it after construction.
        this.syncAdapter =
                ScopedProvider.create(
                        PauseSyncAdapterFactory.create(
                                MembersInjectors.<PauseSyncAdapter>noOp(),
                                context,
                                pauseRestClient,
                                databaseAccess));
        this.syncServiceInjector =
                SyncServiceMembersInjector.create(MembersInjectors.noOp(), syncAdapter);
        // mediaSourceFactory and playerEventListener are unscoped inputs that playbackControl
        // reads, so they must come before it.
        this.mediaSourceFactory = UriMediaSourceFactoryProvider.create(context);
        this.playerEventListener = PlayerEventListenerFactory.create(eventBus);
        // playbackControl is unscoped, so each MusicPlayerController gets its own PlaybackControl.
        // playlist, just below, is scoped and shared between controllers.
        this.playbackControl =
                MusicPlayerFactory.create(
                        builder.androidModule,
                        ExoPlayerFactoryProvider.instance(),
                        mediaSourceFactory,
                        playerEventListener,
                        PreparePlaybackTaskFactoryProvider.instance(),
                        ReleasePlaybackTaskFactoryProvider.instance());
        this.playlist = ScopedProvider.create(MusicLibraryFactory.create(builder.androidModule));
        // audioManager, audioFocusListener and handler are unscoped and read only by
        // musicPlayerController, so they stay above it.
        this.audioManager = AudioManagerFactory.create(builder.androidModule);
        this.audioFocusListener = AudioFocusListenerFactory.create(eventBus);
        this.handler = HandlerFactory.create(builder.androidModule);
        // Unscoped: each MusicPlaybackService injection builds a new controller, while playlist
        // and eventBus stay shared.
        this.musicPlayerController =
                MusicPlayerControllerFactory.create(
                        playbackControl,
                        playlist,
                        eventBus,
                        audioManager,
                        audioFocusListener,
                        ProgressTickerFactoryProvider.instance(),
                        handler);
        // notificationManager and notificationBuilderProvider feed notificationController, which
        // is unscoped and also reads context and picasso.
        this.notificationManager = NotificationManagerFactory.create(builder.androidModule);
        this.notificationBuilderProvider = NotificationBuilderProviderFactory.create(context);
        this.notificationController =
                MusicNotificationControllerFactory.create(
                        context, notificationManager, notificationBuilderProvider, picasso);
        // headsetReceiver and lockScreenManager are unscoped and read only by
        // musicPlaybackServiceInjector.
        this.headsetReceiver = HeadsetReceiverFactory.create(MembersInjectors.<HeadsetReceiver>noOp(), eventBus);
        this.lockScreenManager = LockScreenManager_Factory.create(context, picasso);
        // Must follow musicPlayerController, notificationController, headsetReceiver and lockScreenManager, which
        // it reads.
        this.musicPlaybackServiceInjector =
                MusicPlaybackService_MembersInjector.create(
                        MembersInjectors.noOp(),
                        musicPlayerController,
                        notificationController,
                        eventBus,
                        headsetReceiver,
                        lockScreenManager);
        // Unscoped store over the shared SqlBrite, read only by the video player injector below.
        this.videoRepository = VideoRepositoryFactory.create(builder.providersModule, databaseAccess);
        this.videoPlayerInjector =
                VideoPlayerActivityMembersInjector.create(
                        MembersInjectors.noOp(),
                        eventBus,
                        analyticsTracker,
                        videoRepository);
        // ContentProvider gets the raw SqlBrite provider rather than any repository.
        this.contentProviderInjector =
                ContentProvider_MembersInjector.create(
                        MembersInjectors.noOp(), databaseAccess);
        // Unscoped, so each get() builds a new ImageLoadTask on the shared picasso; only the push
        // receiver injector reads it.
        this.imageLoadTask =
                ImageLoadTaskFactory.create(MembersInjectors.<ImageLoadTask>noOp(), picasso);
        this.pushReceiverInjector =
                PausePushBroadcastReceiver_MembersInjector.create(
                        MembersInjectors.noOp(), imageLoadTask);
        // SplashScreen receives the MixpanelAPI provider directly, not the analyticsTracker wrapper.
        this.splashScreenInjector =
                SplashScreenMembersInjector.create(
                        MembersInjectors.noOp(), databaseAccess, mixpanel);
        // MenuFragment reads only analyticsTracker, while the separate MenuTabFragment injector
        // reads menuListAdapter.
        this.menuFragmentInjector =
                MenuFragment_MembersInjector.create(
                        MembersInjectors.noOp(), analyticsTracker);
        // newsstandQueries, galleryRepository and articleDetailRepository follow one pattern: an
        // unscoped factory over databaseAccess, placed just before the one activity injector that
        // reads it.
        this.newsstandQueries = NewsstandRepositoryFactory.create(builder.providersModule, databaseAccess);
        this.newsstandActivityInjector =
                NewsstandActivityMembersInjector.create(
                        MembersInjectors.noOp(),
                        picasso,
                        eventBus,
                        analyticsTracker,
                        newsstandQueries);
        this.galleryRepository = GalleryRepositoryFactory.create(builder.providersModule, databaseAccess);
        this.galleryActivityInjector =
                GalleryActivityMembersInjector.create(
                        MembersInjectors.noOp(), analyticsTracker, galleryRepository);
        // Also takes context, which was assigned at the top of initialize().
        this.articleDetailRepository =
                ArticleDetailRepositoryFactory.create(builder.providersModule, databaseAccess, context);
        // Must follow articleDetailRepository, which it reads along with picasso, eventBus and
        // analyticsTracker. As the last assignment, new entries can go after it as long as their
        // inputs are above.
        this.articleDetailActivityInjector =
                ArticleDetailActivityMembersInjector.create(
                        MembersInjectors.noOp(),
                        articleDetailRepository,
                        picasso,
                        eventBus,
                        analyticsTracker);
    }

    // Injector

    @Override
    public void inject(SplashScreen activity) {
        // Each inject method hands an already constructed target to its MembersInjector, which
        // fills the target's fields from the providers set in initialize(). Nothing here creates
        // the target itself.
        splashScreenInjector.injectMembers(activity);
    }

    @Override
    public void inject(ArticleDetailActivity activity) {
        articleDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(GalleryActivity activity) {
        // GalleryActivity and PictureFragment are injected separately, and only the activity gets
        // the gallery repository.
        galleryActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(PictureFragment fragment) {
        pictureFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(IssueActivity target) {
        issueActivityInjector.injectMembers(target);
    }

    @Override
    public void inject(MenuFragment fragment) {
        menuFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MenuTabFragment menuTabFragment) {
        menuTabFragmentInjector.injectMembers(menuTabFragment);
    }

    @Override
    public void inject(MiniPlayer player) {
        // MiniPlayer and MusicPlayer go through separate injectors built from identical providers.
        miniPlayerInjector.injectMembers(player);
    }

    @Override
    public void inject(MusicPlayer player) {
        musicPlayerInjector.injectMembers(player);
    }

    @Override
    public void inject(MusicPlaybackService service) {
        // The scoped eventBus this service reaches is the same one the player fragments and
        // screens use.
        musicPlaybackServiceInjector.injectMembers(service);
    }

    @Override
    public void inject(NewsstandActivity activity) {
        newsstandActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(PausePushBroadcastReceiver receiver) {
        pushReceiverInjector.injectMembers(receiver);
    }

    @Override
    public void inject(ContentProvider contentProvider) {
        // This is how the content provider reaches the same SqlBrite as the repositories.
        contentProviderInjector.injectMembers(contentProvider);
    }

    @Override
    public void inject(SyncService syncService) {
        syncServiceInjector.injectMembers(syncService);
    }

    @Override
    public void inject(VideoPlayerActivity activity) {
        videoPlayerInjector.injectMembers(activity);
    }
}
