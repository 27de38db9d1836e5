package fm.pause.analytics.audio;

import java.util.HashMap;

class AudioPrevParams extends HashMap<String, Object>
{
    final AudioPrevEvent event;

    /**
     * Copies the article part id at construction, so a later onSkip doesn't change this map.
     */
    AudioPrevParams(AudioPrevEvent event)
    {
        this.event = event;
        this.put("Trigger", "Button");
        this.put("Target", "Expanded");
        this.put("ArticlePart ID", event.articlePartId);
    }
}
