/*
 * Tracks a pause under the fixed name "Video: Pause", with the id stored as "Video ID" through
 * VideoParams.
 */
package fm.pause.analytics.event.video;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

/**
 * Video paused from the player screen.
 */
public class VideoPausedEvent implements TrackableEvent
{
    final int videoId;

    public VideoPausedEvent(int videoId)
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
        return "Video: Pause";
    }
}
