/*
 * Tests the article screen, each one starting from a deep link. open sends the link through the
 * splash, builds ArticleDetailActivity, runs the sync and waits until the article, its footer and
 * more than three rows are bound. row and find look up bound view holders by class among the
 * recycler's attached children; the 4000dp height keeps most rows attached. Taps on holders must
 * start the right screen with the right extras and queue a Mixpanel event, read back with
 * Device.tracked. Device.nextActivity gives the next started intent, or null when nothing started.
 */
package fm.pause.article_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import fm.pause.Device;
import fm.pause.R;
import fm.pause.article_detail.model.parts.ChartPart;
import fm.pause.gallery.GalleryActivity;
import fm.pause.gallery.Picture;
import fm.pause.music.MusicPlayerController;
import fm.pause.music.service.MusicPlaybackService;
import fm.pause.provider.ProviderUris;
import fm.pause.server.RestServer;
import fm.pause.video.ui.VideoPlayerActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The article screen's jobs, each from a deep link to the article against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class ArticleScreenTest {
    private RestServer server;
    /**
     * The app's base_url resource; every server URL the tests expect is built from it.
     */
    private String base;

    @Before
    public void startServer() throws Exception {
        server = Device.start();
        base = RuntimeEnvironment.getApplication().getString(R.string.base_url);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the article by its deep link, runs the sync it requests and waits for its rows. */
    public static ArticleDetailActivity open(int articleId) throws Exception {
        Intent next = Device.startFrom(new Intent(Intent.ACTION_VIEW, Uri.parse("pause://pause.fm/articles/" + articleId)));
        final ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, next).setup().get();
        Device.sync();
        // More than three children means the body has started to bind beyond the header rows;
        // footer being set means the last row is bound too.
        Device.waitFor(() -> article.article != null && article.footer != null && article.recycler.getChildCount() > 3);
        return article;
    }

    /** Waits for a shown row of the given holder class, and returns the first. */
    static <T> T row(ArticleDetailActivity article, Class<T> holderClass) throws Exception {
        // find runs once inside the wait and once more to return, so the holder returned is the
        // one attached now.
        Device.waitFor(() -> find(article, holderClass) != null);
        return find(article, holderClass);
    }

    /**
     * Looks only at attached children, so a row scrolled off or not yet laid out is not found and
     * the result is null.
     */
    private static <T> T find(ArticleDetailActivity article, Class<T> holderClass) {
        for (int i = 0; i < article.recycler.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = article.recycler.getChildViewHolder(article.recycler.getChildAt(i));
            if (holderClass.isInstance(holder)) {
                return holderClass.cast(holder);
            }
        }
        return null;
    }

    /** Taps the shown picture with this caption, and returns the intent of the screen it opens. */
    public static Intent tapPicture(ArticleDetailActivity article, String caption) throws Exception {
        Device.waitFor(() -> Device.texts(article).contains(caption));
        for (int i = 0; i < article.recycler.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = article.recycler.getChildViewHolder(article.recycler.getChildAt(i));
            // Does not stop at the first match, so every shown picture with that caption is
            // clicked before the next intent is read.
            if (holder instanceof PictureHolder && caption.equals(((PictureHolder) holder).caption.getText().toString())) {
                ((PictureHolder) holder).picture.performClick();
            }
        }
        return Device.nextActivity();
    }

    @Test
    public void showsTheHeaderAndEveryPartInOrderWithTheFooterLast() throws Exception {
        List<String> texts = Device.texts(open(101));
        // Only the first 13 texts are checked: header fields, source, the body parts in order,
        // then the footer link.
        assertEquals(List.of("Music", "The records of the summer", "Written by", "Ana Ribeiro", "5 June 2015",
                "Published on", "Soundwire", "127.0.0.1", "Ten records we kept playing all summer, from dawn to dusk.\n",
                "A good record sounds better every time you play it.", "The band on stage", "Read on for the full list.\n",
                "Read the full article on Soundwire"), texts.subList(0, 13));
        JSONObject viewed = Device.tracked("Article Viewed", null, null);
        assertEquals(101, viewed.getInt("Article ID"));
        assertEquals("Soundwire", viewed.getString("Source"));
    }

    @Test
    public void aPictureOpensTheGalleryAtThatPicture() throws Exception {
        ArticleDetailActivity article = open(101);
        row(article, PictureHolder.class).picture.performClick();
        Intent gallery = Device.nextActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(101, gallery.getIntExtra("article_id", 0));
        // Picture is compared by equality with the part id 10150, the full image URL and the
        // caption.
        assertEquals(new Picture(10150, base + "/images/picture-101_800x533.jpg", "The band on stage"),
                gallery.getSerializableExtra("current_picture"));
        assertEquals(10150, Device.tracked("Article: Picture Tapped", null, null).getInt("ArticlePart ID"));
    }

    @Test
    public void aVideoOpensTheVideoPlayer() throws Exception {
        ArticleDetailActivity article = open(103);
        row(article, VideoHolder.class).thumbnail.performClick();
        Intent video = Device.nextActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(10340, video.getIntExtra("video_id", 0));
        assertEquals(103, video.getIntExtra("article_id", 0));
        assertEquals(10340, Device.tracked("Article: Video Tapped", null, null).getInt("ArticlePart ID"));
    }

    @Test
    public void aVideoRowBoundToAnUnplayableVideoOpensNothing() throws Exception {
        final ArticleDetailActivity article = open(103);
        // The sync stores the first video again without a video id, so it cannot be played.
        ContentValues track = new ContentValues();
        track.put("article_part_id", 10340);
        track.put("type", "youtube");
        track.put("caption", "Coming soon");
        // Inserting through the content resolver notifies the screen's observers, and the caption
        // appearing shows the row was rebound to the new track.
        RuntimeEnvironment.getApplication().getContentResolver().insert(ProviderUris.videoTrackUri, track);
        Device.waitFor(() -> Device.texts(article).contains("Coming soon"));
        row(article, VideoHolder.class).thumbnail.performClick();
        // No activity starts, so nextActivity returns null.
        assertNull(Device.nextActivity());
    }

    @Test
    public void aLinkEntryOpensTheBrowser() throws Exception {
        ArticleDetailActivity article = open(103);
        row(article, LinkHolder.class).linkView.performClick();
        Intent browser = Device.nextActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(base + "/pages/104.html", browser.getDataString());
    }

    @Test
    public void readMoreShowsTheOriginalPageAndBackReturns() throws Exception {
        final ArticleDetailActivity article = open(101);
        row(article, FooterHolder.class).linkView.performClick();
        Device.waitFor(() -> article.recycler.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, article.readMore.getVisibility());
        // The original page loads in the screen's own web view, not in an external browser.
        assertEquals(base + "/pages/101.html", shadowOf(article.readMore).getLastLoadedUrl());
        assertEquals("Footer", Device.tracked("Article Read More", null, null).getString("Source"));
        assertEquals(10170, Device.tracked("Article: Footer Link Tapped", null, null).getInt("ArticlePart ID"));

        // With the web view shown, back hides it and brings the list back instead of finishing the
        // activity.
        article.onBackPressed();
        Device.waitFor(() -> article.readMore.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, article.recycler.getVisibility());
        assertFalse(article.isFinishing());
    }

    @Test
    public void shareOffersTheTitleAndLink() throws Exception {
        ArticleDetailActivity article = open(101);
        MenuItem share = article.actionBar.getMenu().findItem(R.id.menu_item_share);
        // The share item's chooser model is fetched by its history file name so the share intent
        // can be read without a share sheet.
        Object model = ReflectionHelpers.callStaticMethod(Class.forName("android.support.v7.widget.ActivityChooserModel"), "get",
                ReflectionHelpers.ClassParameter.from(Context.class, article),
                ReflectionHelpers.ClassParameter.from(String.class, "share_history.xml"));
        Intent intent = ReflectionHelpers.callInstanceMethod(model, "getIntent");
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("The records of the summer " + base + "/pages/101.html", intent.getStringExtra(Intent.EXTRA_TEXT));
        // Selecting the share item is what queues the Article: Shared event.
        article.onOptionsItemSelected(share);
        assertEquals(101, Device.tracked("Article: Shared", null, null).getInt("Article ID"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStreamRowStartsAndPausesItsAudio() throws Exception {
        final ArticleDetailActivity article = open(102);
        Application app = RuntimeEnvironment.getApplication();
        // The service is built from the intent the screen started, and its playback manager is
        // read by field name to observe playback state.
        MusicPlaybackService service = Robolectric.buildService(MusicPlaybackService.class,
                shadowOf(app).getNextStartedService()).create().get();
        final MusicPlayerController player = ReflectionHelpers.getField(service, "playbackManager");
        StreamHolder stream = row(article, StreamHolder.class);

        stream.onMediaButtonTapped();
        // The play button hides as soon as the tap happens, before playback is confirmed.
        assertEquals(View.GONE, stream.playButton.getVisibility());
        Device.waitFor(() -> player.produceCurrentStatus().isPlaying());
        assertEquals("Slow Morning", player.produceCurrentStatus().track.title);
        assertEquals(View.VISIBLE, stream.pauseButton.getVisibility());
        assertEquals("Slow Morning", Device.tracked("Audio: Start", null, null).getString("Title"));
        JSONObject tapped = Device.tracked("Article: Audio Tapped", null, null);
        assertEquals(102, tapped.getInt("Article ID"));
        assertEquals(10264, tapped.getInt("ArticlePart ID"));

        // A second tap on the same row pauses rather than restarting.
        stream.onMediaButtonTapped();
        Device.waitFor(() -> player.produceCurrentStatus().isPaused());
        assertEquals(View.VISIBLE, stream.playButton.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aChartRowStartsAndPausesItsAudio() throws Exception {
        final ArticleDetailActivity article = open(102);
        Application app = RuntimeEnvironment.getApplication();
        MusicPlaybackService service = Robolectric.buildService(MusicPlaybackService.class,
                shadowOf(app).getNextStartedService()).create().get();
        final MusicPlayerController player = ReflectionHelpers.getField(service, "playbackManager");
        ChartHolder chart = row(article, ChartHolder.class);

        chart.playerButton.performClick();
        Device.waitFor(() -> player.produceCurrentStatus().isPlaying());
        assertEquals("Night Drive", player.produceCurrentStatus().track.title);
        chart.playerButton.performClick();
        Device.waitFor(() -> player.produceCurrentStatus().isPaused());
    }

    @Test
    public void aChartRowBoundToAnEntryWithoutDescriptionOrCoverShowsNeither() throws Exception {
        final ArticleDetailActivity article = open(102);
        final ChartHolder chart = row(article, ChartHolder.class);
        // Idles the main looper inside the condition so the cover image load can be delivered
        // before the thumbnail is checked.
        Device.waitFor(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return chart.thumb.getDrawable() != null;
        });
        // The first entry is stored again without its description and cover.
        RuntimeEnvironment.getApplication().getContentResolver().delete(ProviderUris.articlePartUri,
                "article_part_id IN (?, ?)", new String[]{"10241", "10244"});
        // Waits for the adapter's first chart part to lose its description and for layout to
        // settle, so the holder found next is bound to the new data.
        Device.waitFor(() -> ((ChartPart) article.adapter.chartParts.get(0)).description == null
                && !article.recycler.isLayoutRequested());
        // Found again because the earlier holder may have been rebound or replaced.
        ChartHolder entry = row(article, ChartHolder.class);
        assertEquals("Night Drive", entry.title.getText().toString());
        // A missing description shows as empty text.
        assertEquals("", entry.description.getText().toString());
        assertNull(entry.thumb.getDrawable());
    }
}
