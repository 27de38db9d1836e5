/*
 * Records which menu tab became active and how it was reached. The title is reported under "Tab"
 * and the trigger under "Trigger" through MenuTabChangedParams.
 */
package fm.pause.analytics.model.events;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

/**
 * Menu tab changed; the trigger is "Button" for a header click and "Gesture" for a swipe.
 */
public class MenuTabChangedEvent implements TrackableEvent
{
    final String tabTitle;
    /**
     * Stored as given; nothing checks that it is one of the two labels named above.
     */
    final String trigger;

    public MenuTabChangedEvent(String tabTitle, String trigger)
    {
        this.tabTitle = tabTitle;
        this.trigger = trigger;
    }

    @Override
    public Map<String, Object> properties()
    {
        return new MenuTabChangedParams(this);
    }

    @Override
    public String eventName()
    {
        return "Menu: Tab Changed";
    }
}
