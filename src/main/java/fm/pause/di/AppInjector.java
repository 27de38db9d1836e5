/*
 * Lists the Android components that receive injected dependencies, with one inject overload per
 * component type: activities, fragments, the player fragments, the playback and sync services, the
 * content provider and the push receiver. An implementation fills the fields of the instance
 * passed in. Java picks the overload from the argument's static type, so each component must call
 * inject with its own type. A new component class needs its own overload here before it can be
 * injected.
 */
package fm.pause.di;

import fm.pause.activity.SplashScreen;
import fm.pause.article_detail.ArticleDetailActivity;
import fm.pause.gallery.GalleryActivity;
import fm.pause.gallery.PictureFragment;
import fm.pause.issue.IssueActivity;
import fm.pause.menu.MenuFragment;
import fm.pause.menu.MenuTabFragment;
import fm.pause.music.fragment.MiniPlayer;
import fm.pause.music.fragment.MusicPlayer;
import fm.pause.music.service.MusicPlaybackService;
import fm.pause.newsstand.NewsstandActivity;
import fm.pause.parse.PausePushBroadcastReceiver;
import fm.pause.provider.ContentProvider;
import fm.pause.sync.SyncService;
import fm.pause.video.ui.VideoPlayerActivity;

/**
 * Interface, which is implemented to be able to inject
 * into mentioned objects.
 */
public interface AppInjector {

    void inject(GalleryActivity activity);
    void inject(PictureFragment fragment);
    void inject(ArticleDetailActivity activity);
    void inject(MiniPlayer miniPlayer);
    void inject(MusicPlayer musicPlayer);
    void inject(MusicPlaybackService musicPlaybackService);
    void inject(IssueActivity issueActivity);
    void inject(ContentProvider provider);
    void inject(SyncService syncService);
    void inject(PausePushBroadcastReceiver pausePushBroadcastReceiver);
    void inject(MenuFragment menuFragment);
    void inject(SplashScreen splashScreen);
    void inject(VideoPlayerActivity videoPlayerActivity);
    void inject(NewsstandActivity newsstandActivity);
    void inject(MenuTabFragment menuTabFragment);
}
