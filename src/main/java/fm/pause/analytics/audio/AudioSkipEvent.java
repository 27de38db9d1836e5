package fm.pause.analytics.audio;

import fm.pause.analytics.TrackableEvent;

/**
 * An event that records a skip position before it is tracked.
 */
public interface AudioSkipEvent extends TrackableEvent
{
    void onSkip(int position);
}
