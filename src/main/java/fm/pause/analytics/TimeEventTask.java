/*
 * Starts a Mixpanel timer for one event name on a background thread, so that a later track of the
 * same name carries the elapsed time. The name and the client are fixed when the task is
 * constructed.
 */
package fm.pause.analytics;

import android.os.AsyncTask;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

/**
 * Each instance can run only once, because AsyncTask refuses a second execute.
 */
public class TimeEventTask extends AsyncTask<Void, Void, Void> {

    private final String eventName;
    private final MixpanelAPI mixpanel;
    public TimeEventTask(String eventName, MixpanelAPI mixpanel) {
        this.eventName = eventName;
        this.mixpanel = mixpanel;
    }

    /**
     * Runs off the main thread.
     */
    @Override
    protected Void doInBackground(Void... params) {
        mixpanel.timeEvent(eventName);
        return null;
    }
}
