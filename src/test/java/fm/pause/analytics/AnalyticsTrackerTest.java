package fm.pause.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import fm.pause.R;
import fm.pause.analytics.gallery.GalleryAllViewedEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @Test
    public void tracksNameAndPropertiesIntoMixpanelsQueueAndTimesAPreparedEvent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token));
        AnalyticsTracker tracker = new AnalyticsTracker(new EventTaskFactory(), mixpanel);

        tracker.prepareEvent(new GalleryAllViewedEvent(7));
        tracker.track(new GalleryAllViewedEvent(7));

        JSONObject event = new JSONObject(queuedEvent(context));
        assertEquals("Gallery: All Viewed", event.getString("event"));
        JSONObject properties = event.getJSONObject("properties");
        assertEquals(7, properties.getInt("articleId"));
        assertTrue(properties.has("$duration"));
    }

    /** Waits for Mixpanel's worker to write the first event into its local database. */
    private static String queuedEvent(Context context) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (context.getDatabasePath("mixpanel").exists()) {
                SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("mixpanel").getPath(),
                        null, SQLiteDatabase.OPEN_READONLY);
                Cursor cursor = db.rawQuery("SELECT data FROM events", null);
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                    db.close();
                }
            }
            Thread.sleep(100);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        throw new AssertionError("no event queued");
    }
}
