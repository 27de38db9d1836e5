/*
 * Builds the play map from the event's target and the track's article part id; a null track throws
 * NullPointerException.
 */
package fm.pause.analytics.audio;

import java.util.HashMap;

class AudioPlayParams extends HashMap<String, Object>
{
    final AudioPlayEvent event;

    AudioPlayParams(AudioPlayEvent event)
    {
        this.event = event;
        this.put("Target", event.target);
        this.put("ArticlePart ID", event.track.articlePartId);
    }
}
