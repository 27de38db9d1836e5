package fm.pause.analytics.audio;

import java.util.Map;

public class AudioPrevEvent implements AudioSkipEvent
{
    /**
     * Last position passed to onSkip; stays 0 if onSkip was never called.
     */
    int position;

    @Override
    public Map<String, Object> properties()
    {
        return new AudioPrevParams(this);
    }

    @Override
    public void onSkip(int position)
    {
        this.position = position;
    }

    @Override
    public String eventName()
    {
        return "Audio: Prev";
    }
}
