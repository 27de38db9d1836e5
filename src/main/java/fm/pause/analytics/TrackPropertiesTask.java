/*
 * AsyncTask that sends one named event and its property map to Mixpanel from doInBackground, off
 * the thread that executed it. The map is stored by reference, so changes made to it before the
 * background step runs are what get sent.
 */
package fm.pause.analytics;

import android.os.AsyncTask;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Map;

public class TrackPropertiesTask extends AsyncTask<Void, Void, Void> {

    private final Map<String,Object> properties;
    private final String eventName;
    private final MixpanelAPI mixpanel;

    public TrackPropertiesTask(String eventName, Map<String, Object> properties, MixpanelAPI mixpanel) {
        this.properties = properties;
        this.eventName = eventName;
        this.mixpanel = mixpanel;
    }

    @Override
    protected Void doInBackground(Void... params) {
        mixpanel.trackMap(eventName, properties);
        return null;
    }
}
