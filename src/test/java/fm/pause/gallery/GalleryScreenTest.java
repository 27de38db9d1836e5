/*
 * Drives the gallery screen on a Robolectric device, with a 4000 dp tall window. Setup starts the
 * test server, opens article 101 and stores a second picture entry as three article_part rows
 * through the content provider. It then taps that entry's caption in the article and builds
 * GalleryActivity from the intent the tap produced. The tests check which page is shown first, the
 * paging and zoom analytics read back through Device.tracked, and the close button. The server
 * handle is shared by setup and teardown, and it is stopped after every test.
 */
package fm.pause.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.support.v4.app.Fragment;

import fm.pause.Device;
import fm.pause.R;
import fm.pause.article_detail.ArticleDetailActivity;
import fm.pause.article_detail.ArticleScreenTest;
import fm.pause.provider.ProviderUris;
import fm.pause.server.RestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The gallery's jobs, opened from a picture of article 101. The server's article has one picture;
 * the test stores a second picture entry after it, the way the sync stores parts, and taps that one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class GalleryScreenTest {
    private RestServer server;
    /**
     * Built in setup and awaited until its adapter holds both pictures, so every test starts with
     * two pages.
     */
    private GalleryActivity gallery;

    @Before
    public void openGalleryAtTheSecondPicture() throws Exception {
        server = Device.start();
        ArticleDetailActivity article = ArticleScreenTest.open(101);
        String image = RuntimeEnvironment.getApplication().getString(R.string.base_url) + "/images/picture-101_800x533.jpg";
        // A picture_entry parent, 10190, with a picture child that carries the image URL and a
        // caption child; the caption text is what tapPicture looks for.
        part(10190, 0, "picture_entry", null, null);
        part(10191, 10190, "picture", null, image);
        part(10192, 10190, "caption", "The crowd", null);
        Intent intent = ArticleScreenTest.tapPicture(article, "The crowd");
        gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // The adapter fills asynchronously; a count of 2 means the server's picture plus the entry
        // stored here.
        Device.waitFor(() -> gallery.adapter.getCount() == 2);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Inserts one article_part row of article 101 through the content provider; every row gets
     * position 9 and an 800x533 size whatever its kind, and null value or image_url are put as
     * given.
     */
    private static void part(int id, int parent, String kind, String value, String imageUrl) {
        ContentValues values = new ContentValues();
        values.put("article_part_id", id);
        values.put("parent_id", parent);
        values.put("article_id", 101);
        values.put("kind", kind);
        values.put("value", value);
        values.put("position", 9);
        values.put("image_url", imageUrl);
        values.put("image_width", 800);
        values.put("image_height", 533);
        RuntimeEnvironment.getApplication().getContentResolver().insert(ProviderUris.articlePartUri, values);
    }

    /**
     * Returns the first fragment whose user-visible hint is set, which the pager sets on its
     * current page; it throws AssertionError when none is set, and the cast fails if that fragment
     * is no PictureFragment.
     */
    private PictureFragment shownPage() {
        for (Fragment fragment : gallery.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                return (PictureFragment) fragment;
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void startsAtTheTappedPictureAndPages() throws Exception {
        // Index 1 is the tapped picture; its Picture argument carries the entry's id 10190, not
        // the picture child's 10191.
        assertEquals(1, gallery.galleryPager.getCurrentItem());
        assertEquals(10190, ((Picture) shownPage().getArguments().getSerializable("picture")).articlePartId);

        // Moving from page 1 to page 0 is tracked as a Previous page change, and with both pages
        // now seen the All Viewed event names article 101.
        gallery.galleryPager.setCurrentItem(0);
        assertEquals("Previous", Device.tracked("Gallery: Page Changed", null, null).getString("Direction"));
        assertEquals(101, Device.tracked("Gallery: All Viewed", null, null).getInt("articleId"));
    }

    @Test
    public void tracksTheZoomOfAPicture() throws Exception {
        final PictureFragment page = shownPage();
        // Picasso's dispatcher hands loaded images over in batches after 200 ms of device time.
        Device.waitFor(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return page.imageViewTouch.getDrawable() != null;
        });
        // The wait below lets the page log its zoom label before the tracked event is read.
        page.imageViewTouch.zoomTo(2f, 1f);
        Device.waitFor(() -> page.loggedZoomLabels.contains("25%"));
        assertEquals("25%", Device.tracked("Gallery: Zoomed", null, null).getString("zoomPercentage"));
    }

    @Test
    public void closeLeavesTheGallery() {
        // The close button must finish the activity itself.
        gallery.findViewById(R.id.image_view_close).performClick();
        assertTrue(gallery.isFinishing());
    }
}
