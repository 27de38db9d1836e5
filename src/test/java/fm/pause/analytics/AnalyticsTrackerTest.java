/*
 * Checks AnalyticsTracker against a real MixpanelAPI instance. Preparing an event before tracking
 * an equal one makes the queued event carry $duration, and the event's own properties come
 * through. Tracking still reaches Mixpanel's queue after a flush that fails for lack of a network.
 * Queued events are read back with Device.tracked by event name.
 */
package fm.pause.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import fm.pause.Device;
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
    public void tracksNameAndPropertiesIntoMixpanelsQueueTimesAPreparedEventAndKeepsQueueingAfterAFlush() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token));
        AnalyticsTracker tracker = new AnalyticsTracker(new EventTaskFactory(), mixpanel);

        // prepareEvent before track is what makes $duration appear on the tracked event below.
        tracker.prepareEvent(new GalleryAllViewedEvent(7));
        tracker.track(new GalleryAllViewedEvent(7));

        JSONObject properties = Device.tracked("Gallery: All Viewed", null, null);
        assertEquals(7, properties.getInt("articleId"));
        assertTrue(properties.has("$duration"));

        // A flush without a network fails, and Mixpanel's worker goes on queueing.
        tracker.flush();
        tracker.track(new GalleryAllViewedEvent(8));
        // The lookup names articleId and 8, and the event it returns must carry articleId 8, the
        // one tracked after the flush.
        assertEquals(8, Device.tracked("Gallery: All Viewed", "articleId", "8").getInt("articleId"));
    }
}
