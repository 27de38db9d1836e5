/*
 * Tracks a move to the previous video under the fixed name "Video: Prev", with the id stored as
 * "Video ID" through VideoParams.
 */
package fm.pause.analytics.event.video;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

/**
 * Move to the previous video; the id is the one moved to.
 */
public class PreviousVideoEvent implements TrackableEvent
{
    final int videoId;

    public PreviousVideoEvent(int videoId)
    {
        this.videoId = videoId;
    }

    @Override
    public Map<String, Object> properties()
    {
        // The int is boxed, so the id key is always present.
        return new VideoParams(videoId);
    }

    @Override
    public String eventName()
    {
        return "Video: Prev";
    }
}
