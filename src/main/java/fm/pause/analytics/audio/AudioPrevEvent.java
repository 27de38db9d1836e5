package fm.pause.analytics.audio;

import java.util.Map;

public class AudioPrevEvent implements AudioSkipEvent
{
    /**
     * Last article part id passed to onSkip; stays 0 if onSkip was never called.
     */
    int articlePartId;

    @Override
    public Map<String, Object> properties()
    {
        return new AudioPrevParams(this);
    }

    @Override
    public void onSkip(int articlePartId)
    {
        this.articlePartId = articlePartId;
    }

    @Override
    public String eventName()
    {
        return "Audio: Prev";
    }
}
