/*
 * Tracks a seek with the video id and the release position, starting from the shared VideoParams
 * map and adding one key.
 */
package fm.pause.analytics.event.video;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

/**
 * Seek within a video, with the position released on, in milliseconds.
 */
public class VideoSeekEvent implements TrackableEvent
{
    final int videoId;
    final int position;

    public VideoSeekEvent(int videoId, int position)
    {
        this.videoId = videoId;
        this.position = position;
    }

    @Override
    public Map<String, Object> properties()
    {
        Map<String, Object> params = new VideoParams(videoId);
        // Added after construction, so the map holds exactly two keys: Video ID and Position.
        params.put("Position", position);
        return params;
    }

    @Override
    public String eventName()
    {
        return "Video: Seek";
    }
}
