/*
 * Event with no fields. Its property map is always empty, because VideoParams skips the id when
 * given null.
 */
package fm.pause.analytics.event.video;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

/**
 * Time on the video player screen: prepared when it opens, tracked on back.
 */
public class VideoScreenEvent implements TrackableEvent
{
    @Override
    public Map<String, Object> properties()
    {
        return new VideoParams(null);
    }

    @Override
    public String eventName()
    {
        return "Video: Screen";
    }
}
