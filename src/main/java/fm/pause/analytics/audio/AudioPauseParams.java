/*
 * Builds the pause map from the event's target and the track's article part id; a null track
 * throws NullPointerException.
 */
package fm.pause.analytics.audio;

import java.util.HashMap;

class AudioPauseParams extends HashMap<String, Object>
{
    final AudioPauseEvent event;

    AudioPauseParams(AudioPauseEvent event)
    {
        this.event = event;
        this.put("Target", event.target);
        this.put("ArticlePart ID", event.track.articlePartId);
    }
}
