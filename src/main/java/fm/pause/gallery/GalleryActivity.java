/*
 * Full-screen picture pager for one article. onCreate binds the views and takes its repository and
 * tracker from the application injector. It then reads the article id and the starting picture
 * from the intent and loads the article's pictures on an IO thread. The result reaches
 * PicturesLoadedAction on the main thread, which fills the adapter and attaches the page tracker.
 * onDestroy stops the load and detaches that tracker.
 */
package fm.pause.gallery;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import rx.Subscription;

import fm.pause.PauseApplication;
import fm.pause.R;
import fm.pause.analytics.AnalyticsTracker;
import fm.pause.analytics.gallery.GalleryPageTracker;
import fm.pause.gallery.data.PictureRepository;
import fm.pause.logging.LogErrorAction;

public class GalleryActivity extends FragmentActivity {

    @InjectView(R.id.gallery_pager) ViewPager galleryPager;

    PictureAdapter adapter;

    AnalyticsTracker analytics;
    PictureRepository pictureRepository;
    GalleryPageTracker pageListener;

    int articleId;
    Picture currentPicture;

    private Subscription subscription;

    /**
     * Tapping the close image goes through this same override, so the close button and the back
     * key behave alike.
     */
    @Override
    @OnClick(R.id.image_view_close)
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // Binding must run before galleryPager is used below. The injector call after it must run
        // before pictureRepository is read.
        ButterKnife.inject(this);

        ((PauseApplication) getApplication()).getInjector().inject(this);

        // Bundle.getInt returns 0 for a missing key. A missing picture leaves currentPicture null,
        // which PicturesLoadedAction treats as position 0.
        articleId = getIntent().getExtras().getInt("article_id");
        currentPicture = (Picture) getIntent().getExtras().getSerializable("current_picture");

        adapter = new PictureAdapter(getSupportFragmentManager());
        galleryPager.setAdapter(adapter);

        subscription = pictureRepository.loadPictures(articleId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PicturesLoadedAction(this), new LogErrorAction("pictures"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps a late result from touching this destroyed activity's pager and
        // adapter.
        subscription.unsubscribe();
        removePageListener();
    }

    final void removePageListener() {
        if (pageListener != null) {
            galleryPager.removeOnPageChangeListener(pageListener);
        }
    }
}
