/*
 * Describes a seek in audio playback by the seeker value and the article part id of the audio
 * being played; each properties() call returns a new map holding both values.
 */
package fm.pause.analytics.audio;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

public class AudioSeekEvent implements TrackableEvent
{
    final int seekValue;
    final int articlePartId;

    public AudioSeekEvent(int seekValue, int articlePartId)
    {
        this.seekValue = seekValue;
        this.articlePartId = articlePartId;
    }

    @Override
    public Map<String, Object> properties()
    {
        return new AudioSeekParams(this);
    }

    @Override
    public String eventName()
    {
        return "Audio: Seek";
    }
}
