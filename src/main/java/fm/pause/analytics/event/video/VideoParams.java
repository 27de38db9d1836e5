/*
 * Shared property map for the video events; a null id leaves the map empty.
 */
package fm.pause.analytics.event.video;

import java.util.HashMap;

/**
 * Properties of a video event: the video's article part id, when there is one.
 */
class VideoParams extends HashMap<String, Object>
{
    VideoParams(Integer videoId)
    {
        if (videoId != null) {
            this.put("Video ID", videoId);
        }
    }
}
