/*
 * Tracks a move to the next video under the fixed name "Video: Next", with the id stored as "Video
 * ID" through VideoParams.
 */
package fm.pause.analytics.event.video;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

/**
 * Move to the next video; the id is the one moved to.
 */
public class NextVideoEvent implements TrackableEvent
{
    final int videoId;

    public NextVideoEvent(int videoId)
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
        return "Video: Next";
    }
}
