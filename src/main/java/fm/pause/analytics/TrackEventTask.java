package fm.pause.analytics;

import android.os.AsyncTask;

import com.mixpanel.android.mpmetrics.af;

/**
 * Each instance can run only once, because AsyncTask refuses a second execute.
 */
public class TrackEventTask extends AsyncTask<Void, Void, Void> {

    private final String eventName;
    private final af mixpanel;
    public TrackEventTask(String eventName, af mixpanel) {
        this.eventName = eventName;
        this.mixpanel = mixpanel;
    }

    /**
     * Runs off the main thread.
     */
    @Override
    protected Void doInBackground(Void... params) {
        mixpanel.a(eventName);
        return null;
    }
}
