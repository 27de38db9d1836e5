/*
 * Tracks a play under the fixed name "Video: Play", with the id stored as "Video ID" through
 * VideoParams.
 */
package fm.pause.analytics.event.video;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

/**
 * Video started from the player screen.
 */
public class VideoPlayedEvent implements TrackableEvent
{
    final int videoId;

    public VideoPlayedEvent(int videoId)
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
        return "Video: Play";
    }
}
