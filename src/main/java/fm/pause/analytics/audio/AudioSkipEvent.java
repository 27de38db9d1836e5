/*
 * Event contract whose implementers are given the article part id when a skip happens.
 */
package fm.pause.analytics.audio;

import fm.pause.analytics.TrackableEvent;

/**
 * An event that records the current article part id before it is tracked.
 */
public interface AudioSkipEvent extends TrackableEvent
{
    void onSkip(int articlePartId);
}
