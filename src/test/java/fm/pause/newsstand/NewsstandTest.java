/*
 * Checks the newsstand screen the launcher leads to, backed by the RestServer that Device.start
 * returns. The @Before method builds the activity from the launcher's next intent and waits until
 * the "Free to read" collection shows and the first adapter item has view type 0. Each test then
 * reads rows of collectionList by child position: row 0 holds the spotlight pager, and rows 1 and
 * 2 hold collections of covers. Clicks are checked through the intent Device.nextActivity reports
 * as started next.
 */
package fm.pause.newsstand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;


import fm.pause.Device;
import fm.pause.R;
import fm.pause.issue.IssueActivity;
import fm.pause.server.RestServer;
import fm.pause.settings.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The newsstand's jobs, from the launcher against the stand-in server's newsstand 1. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class NewsstandTest {
    /**
     * Started before each test and stopped after, so every test sees the same server data.
     */
    private RestServer server;
    private NewsstandActivity newsstand;

    @Before
    public void openNewsstand() throws Exception {
        server = Device.start();
        Intent next = Device.startFrom(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        newsstand = Robolectric.buildActivity(NewsstandActivity.class, next).setup().get();
        // Blocks until the loaded collections are on screen; the tests index children that exist
        // only after that load.
        Device.waitFor(() -> Device.texts(newsstand).contains("Free to read")
                && newsstand.collectionAdapter.getItemViewType(0) == 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void eachCollectionShowsItsCoversInOrder() {
        List<List<Integer>> covers = new ArrayList<>();
        // Rows 1 and 2 are the two cover collections. Only the covers laid out as children are
        // read.
        for (int row = 1; row <= 2; row++) {
            RecyclerView issues = newsstand.collectionList.getChildAt(row).findViewById(R.id.issues);
            List<Integer> ids = new ArrayList<>();
            for (int i = 0; i < issues.getChildCount(); i++) {
                ids.add(((CollectionIssueAdapter.ViewHolder) issues.getChildViewHolder(issues.getChildAt(i))).issue.issueId);
            }
            covers.add(ids);
        }
        // The first collection lists issue 2 before issue 1, and the second holds only issue 1.
        assertEquals(Arrays.asList(Arrays.asList(2, 1), Arrays.asList(1)), covers);
    }

    @Test
    public void spotlightPagerShowsTheSpotlightIssueAndOpensIt() {
        ViewPager pager = newsstand.collectionList.getChildAt(0).findViewById(R.id.spotlight_pager);
        // The spotlight pager holds exactly one page, and clicking it must open issue 2.
        assertEquals(1, pager.getAdapter().getCount());
        pager.findViewById(R.id.container).performClick();
        assertEquals(IssueActivity.buildIssueUri(2), Device.nextActivity().getData());
    }

    @Test
    public void aCoverOpensItsIssue() {
        // Row 2 is the last collection, whose first cover is issue 1.
        RecyclerView free = newsstand.collectionList.getChildAt(2).findViewById(R.id.issues);
        free.getChildAt(0).performClick();
        Intent issue = Device.nextActivity();
        assertEquals(IssueActivity.class.getName(), issue.getComponent().getClassName());
        assertEquals(IssueActivity.buildIssueUri(1), issue.getData());
        // The issue screen must be told it was opened from the newsstand.
        assertTrue(issue.getBooleanExtra("extra_from_newsstand", false));
    }

    @Test
    public void aboutOpensTheBrowser() {
        newsstand.findViewById(R.id.about).performClick();
        Intent browser = Device.nextActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(newsstand.getString(R.string.about_url), browser.getDataString());
    }

    @Test
    public void settingsCheckboxStoresThePushPreference() {
        newsstand.findViewById(R.id.settings).performClick();
        Intent next = Device.nextActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        ListView list = settings.findViewById(android.R.id.list);
        // Clicking the first settings item toggles the push checkbox. Reading with a default of
        // true then proves that false was actually stored.
        shadowOf(list).performItemClick(0);
        String key = settings.getString(R.string.pref_receive_notifications_key);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean(key, true));
    }
}
