/*
 * Tests the issue screen as a user meets it. Each test starts the test server and opens an issue
 * from its deep link through Device. It runs the syncs that follow and waits for the grid's first
 * two tiles. It then acts through clicks, touch events dispatched to the window and fake pager
 * drags. Sliding panels and pagers settle only while drawn, so the helpers advance the main looper
 * in 16 ms steps and draw the window each time. Analytics are read back through Device.tracked,
 * and the read count through the server's JSON.
 */
package fm.pause.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import fm.pause.Device;
import fm.pause.R;
import fm.pause.article_detail.ArticleDetailActivity;
import fm.pause.server.RestServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.concurrent.TimeUnit;

/**
 * The issue screen's jobs, opened from a deep link against the stand-in server: issue 1 is free
 * (articles 101 Music/Soundwire, 102 Charts/Reel Notes), issue 2 paid (103 free, 104 paid).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp")
public class IssueTest {
    /**
     * Started before and stopped after every test, so each test has its own server.
     */
    private RestServer server;

    @Before
    public void startDevice() throws Exception {
        server = Device.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void coverPanelShowsTheReadCount() throws Exception {
        IssueActivity issue = open(1);
        // A freshly opened issue shows its cover panel expanded, with the read count the server
        // reports.
        assertEquals(PanelState.EXPANDED, issue.issueCoverSlidingContainer.getPanelState());
        assertEquals("12 reads", issue.issueReadCount.getText().toString());
        JSONObject opened = Device.tracked("Issue Opened", "Issue ID", "1");
        assertEquals("Weekend Sounds", opened.getString("Magazine"));
        // The deep link is tracked as a Notification source.
        assertEquals("Notification", opened.getString("Source"));
    }

    @Test
    public void gridHasTheCoverTileFirstPackedAndDimsLockedArticles() throws Exception {
        IssueActivity issue = open(2);
        // In paid issue 2, child 0 is the cover tile and child 1 the first locked article tile,
        // which sits right under the full-width cover and is dimmed to 0.15 alpha.
        View cover = issue.articleGrid.getChildAt(0);
        View locked = issue.articleGrid.getChildAt(1);
        assertEquals(R.layout.article_cover_tile, issue.articleGrid.getChildViewHolder(cover).getItemViewType());
        assertEquals(issue.articleGrid.getWidth(), cover.getWidth());
        assertEquals(cover.getBottom(), locked.getTop());
        assertFalse(Rect.intersects(bounds(cover), bounds(locked)));
        assertEquals(1f, cover.getAlpha(), 0f);
        assertEquals(0.15f, locked.getAlpha(), 0f);
    }

    @Test
    public void menuTabsFilterTheGridAndATapOnEmptySpaceResetsIt() throws Exception {
        IssueActivity issue = open(1);
        issue.findViewById(R.id.menu_icon).performClick();
        // The menu's lists fill after a load, so the test waits for a category name before
        // checking the tab labels.
        Device.waitFor(() -> Device.texts(issue).contains("Charts"));
        assertTrue(Device.texts(issue).containsAll(java.util.Arrays.asList("Categories", "Sources", "All", "Music")));

        issue.findViewById(R.id.menu_sources_tab_hitbox).performClick();
        Device.waitFor(() -> Device.texts(issue).contains("Reel Notes"));
        assertEquals("Sources", Device.tracked("Menu: Tab Changed", "Trigger", "Button").getString("Tab"));
        // Choosing a source leaves one tile and hides the menu; the events record the tab and the
        // filter, and the menu event carries a duration.
        chooseEntry(issue, "Reel Notes");
        Device.waitFor(() -> issue.articleGrid.getChildCount() == 1);
        assertEquals(View.GONE, issue.menu.getVisibility());
        assertEquals("Sources", Device.tracked("Issue Grid: Filtered", "Filter", "Reel Notes").getString("Tab"));
        assertTrue(Device.tracked("Issue Grid: Menu", null, null).has("$duration"));

        // A tap 10 px above the grid's bottom hits no tile; it clears the filter, and both tiles
        // come back.
        tap(issue.articleGrid, issue.articleGrid.getWidth() / 2f, issue.articleGrid.getHeight() - 10);
        Device.waitFor(() -> issue.articleGrid.getChildCount() == 2);
        assertEquals("All", Device.tracked("Issue Grid: Filtered", "Filter", "All").getString("Tab"));
    }

    @Test
    public void aSwipeToTheSourcesTabTracksThatGesture() throws Exception {
        IssueActivity issue = open(1);
        issue.findViewById(R.id.menu_icon).performClick();
        Device.waitFor(() -> Device.texts(issue).contains("Charts"));
        ViewPager pager = issue.findViewById(R.id.menu_tab_pager);
        // A leftward fake drag of 60% of the pager's width passes halfway, so once frames are
        // drawn the pager settles on tab 1.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        frames(pager, 30);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Sources", Device.tracked("Menu: Tab Changed", "Trigger", "Gesture").getString("Tab"));
    }

    @Test
    public void anArticleTileOpensTheArticle() throws Exception {
        IssueActivity issue = open(1);
        // The player panel is enabled once the playlist has loaded, and the tap below runs with it
        // loaded.
        Device.waitFor(() -> issue.musicPlayerSlidingContainer.isEnabled());
        // The cover is dragged out of the way first, with no check on each move.
        dragCoverUp(issue, () -> { });
        // A finger's tap through the window, with the issue's playlist loaded in the player.
        View tile = issue.articleGrid.getChildAt(1);
        int[] at = new int[2];
        tile.getLocationInWindow(at);
        // Tapping the tile's centre in window coordinates sends the touch through the whole view
        // tree, sliding panels included.
        tap(issue.getWindow().getDecorView(), at[0] + tile.getWidth() / 2f, at[1] + tile.getHeight() / 2f);
        Intent article = Device.nextActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        // The tile at child 1 of issue 1 opens article 102, and the intent carries its URI.
        assertEquals(ArticleDetailActivity.articleUri(102), article.getData());
    }

    @Test
    public void collapsingTheCoverCountsOneRead() throws Exception {
        IssueActivity issue = open(1);
        // The panel's window y before the drag; during the drag it must not move, and while
        // DRAGGING the player panel must start right at the cover container's bottom.
        int top = windowY(issue.issueCoverSlidingContainer);
        dragCoverUp(issue, () -> {
            assertEquals(top, windowY(issue.issueCoverSlidingContainer));
            if (issue.issueCoverSlidingContainer.getPanelState() == PanelState.DRAGGING) {
                assertEquals(windowY(issue.issueCoverContainer) + issue.issueCoverContainer.getHeight(), windowY(issue.musicPlayerSlidingContainer));
            }
        });
        assertEquals(PanelState.COLLAPSED, issue.issueCoverSlidingContainer.getPanelState());
        // Once collapsed, the player panel sits at the cover panel's top.
        assertEquals(top, windowY(issue.musicPlayerSlidingContainer));
        // The sync sends the read to the server, whose issue JSON then shows 13, one more than the
        // 12 the cover showed.
        Device.sync();
        URL url = new URL(issue.getString(R.string.base_url) + "/issues/1.json");
        // try-with-resources closes the stream even when parsing or the assertion fails.
        try (InputStreamReader body = new InputStreamReader(url.openStream(), "UTF-8")) {
            assertEquals(13, new JsonParser().parse(body).getAsJsonObject().get("read_count").getAsInt());
        }
    }

    @Test
    public void backClosesTheMenuThenThePlayerThenTheScreen() throws Exception {
        IssueActivity issue = open(1);
        issue.findViewById(R.id.menu_icon).performClick();
        assertEquals(View.VISIBLE, issue.menu.getVisibility());
        // The first back closes only the open menu.
        issue.onBackPressed();
        assertEquals(View.GONE, issue.menu.getVisibility());
        Device.waitFor(() -> issue.musicPlayerSlidingContainer.isEnabled());
        issue.musicPlayerSlidingContainer.setPanelState(PanelState.EXPANDED);
        frames(issue.musicPlayerSlidingContainer, 60);
        assertEquals(PanelState.EXPANDED, issue.musicPlayerSlidingContainer.getPanelState());
        // The second back collapses the expanded player without finishing; only the third back
        // finishes the screen, tracked as a Button close.
        issue.onBackPressed();
        frames(issue.musicPlayerSlidingContainer, 60);
        assertEquals(PanelState.COLLAPSED, issue.musicPlayerSlidingContainer.getPanelState());
        assertFalse(issue.isFinishing());
        issue.onBackPressed();
        assertTrue(issue.isFinishing());
        assertEquals("Button", Device.tracked("Issue Grid: Closed", "Issue ID", "1").getString("Trigger"));
    }

    @Test
    public void paidIssueShowsTheStorePriceOverTheLockedPart() throws Exception {
        IssueActivity issue = open(2);
        // The price comes from the store, so the test waits for it to show as text.
        Device.waitFor(() -> Device.texts(issue).contains("€2.99"));
        View price = issue.findViewById(R.id.price);
        // The overlay is the price view's grandparent; its translationY equals the first locked
        // tile's top, so it covers the grid from there down.
        View overlay = (View) price.getParent().getParent();
        assertEquals(issue.articleGrid.getChildAt(1).getTop(), overlay.getTranslationY(), 0f);
    }

    @Test
    public void twoTapBuyEndsCancelledAndTheArticlesStayLocked() throws Exception {
        IssueActivity issue = open(2);
        Device.waitFor(() -> Device.texts(issue).contains("€2.99"));
        View price = issue.findViewById(R.id.price);
        // The first click turns the price into the buy button text; the second starts a purchase
        // that ends cancelled, tracked with the price and the issue title.
        price.performClick();
        assertTrue(Device.texts(issue).contains(issue.getString(R.string.paid_issue_button_text)));
        price.performClick();
        assertEquals(2.99, Device.tracked("IAP: Cancel", "issueTitle", "Issue 2: On Screen").getDouble("price"), 0.001);

        // After the purchase flow the test waits again for both tiles before clicking the locked
        // one.
        Device.waitFor(() -> issue.articleGrid.getChildCount() == 2);
        issue.articleGrid.getChildAt(1).findViewById(R.id.container).performClick();
        // A click on a locked tile starts no activity, and the tile stays dimmed.
        assertNull(Device.nextActivity());
        assertEquals(0.15f, issue.articleGrid.getChildAt(1).getAlpha(), 0f);
    }

    /** Opens the issue from its deep link, runs the syncs it requests and waits for its two tiles. */
    static IssueActivity open(int issueId) throws Exception {
        // The app's scheme followed by the issue path; Device.startFrom returns the intent of the
        // screen the link leads to.
        String link = RuntimeEnvironment.getApplication().getString(R.string.scheme) + "pause.fm/issues/" + issueId;
        Intent next = Device.startFrom(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        IssueActivity issue = Robolectric.buildActivity(IssueActivity.class, next).setup().get();
        Device.sync();
        // Both conditions must hold, so tests start only after the loading indicator is gone.
        Device.waitFor(() -> issue.articleGrid.getChildCount() == 2 && issue.progressBar.getVisibility() != View.VISIBLE);
        return issue;
    }

    /** Chooses the menu entry with that text, in whichever tab list shows it. */
    static void chooseEntry(Activity activity, String text) {
        // Searches the whole menu, so the text must be unique in it; climbing parents until a
        // ListView is met yields the row itself, whose position performItemClick needs. A text not
        // in the menu makes find return null and the loop throw NullPointerException.
        View row = find(activity.findViewById(R.id.menu), text);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /**
     * Depth-first search returning the first TextView whose text equals text exactly, children in
     * index order, or null.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof test in the loop condition ends the loop at once for a view that is not a
        // group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Bounds from layout positions in the parent's coordinates; translation is ignored.
     */
    static Rect bounds(View view) {
        return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /**
     * The y in window coordinates, which takes in every parent's offset.
     */
    static int windowY(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** A finger's single tap, confirmed once the double-tap time has passed. */
    static void tap(View view, float x, float y) {
        // Down and up share down time t; the up comes 50 ms later, well short of a long press.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling 500 ms lets a detector that waits for a second tap confirm the single tap.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** A finger's slow drag up the cover through the window, with the frames the device draws meanwhile; each move is checked. */
    static void dragCoverUp(IssueActivity issue, Runnable check) {
        View window = issue.getWindow().getDecorView();
        View cover = issue.issueCoverContainer;
        int[] at = new int[2];
        cover.getLocationInWindow(at);
        float x = at[0] + cover.getWidth() / 2f;
        // The drag starts at 80% of the cover's height and rises 5% of it per move; 12 moves lift
        // the finger 60%, e.g. 600 px on a 1000 px cover.
        float y = at[1] + cover.getHeight() * 0.8f;
        float step = cover.getHeight() * 0.05f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 12; i++) {
            // Three 16 ms frames between moves match the 48 ms by which each move's event time
            // advances.
            frames(window, 3);
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 48 * i, MotionEvent.ACTION_MOVE, x, y - i * step, 0));
            // The check runs after every move, while the panel is mid-drag.
            check.run();
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 48 * 13, MotionEvent.ACTION_UP, x, y - 12 * step, 0));
        // 100 frames, 1.6 s of looper time, let the panel finish settling after the release.
        frames(window, 100);
    }

    /** Draws the window as the device would each frame (sliding panels settle while drawn). */
    static void frames(View view, int count) {
        // A 1x1 bitmap suffices: the drawing is needed for what it triggers, not for its pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < count; i++) {
            // The looper runs the work due within 16 ms before each draw.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            view.getRootView().draw(canvas);
        }
    }
}
