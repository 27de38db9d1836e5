/*
 * Describes an audio pause by a target label and the paused Track, which must be non-null because
 * properties() reads its article part id into a new map on each call.
 */
package fm.pause.analytics.audio;

import fm.pause.analytics.TrackableEvent;
import fm.pause.music.playlist.Track;

import java.util.Map;

public class AudioPauseEvent implements TrackableEvent
{
    final String target;
    final Track track;

    public AudioPauseEvent(String target, Track track)
    {
        this.target = target;
        this.track = track;
    }

    @Override
    public Map<String, Object> properties()
    {
        return new AudioPauseParams(this);
    }

    @Override
    public String eventName()
    {
        return "Audio: Pause";
    }
}
