/*
 * Maps a seek event's seeker value and article part id to their property keys, both boxed as
 * Integer.
 */
package fm.pause.analytics.audio;

import java.util.HashMap;

class AudioSeekParams extends HashMap<String, Object>
{
    final AudioSeekEvent event;

    AudioSeekParams(AudioSeekEvent event)
    {
        this.event = event;
        this.put("Seeker Value", event.seekValue);
        this.put("ArticlePart ID", event.articlePartId);
    }
}
