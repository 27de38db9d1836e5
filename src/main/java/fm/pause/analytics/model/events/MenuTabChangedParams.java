/*
 * Map of the tab title, under the key Tab, and the trigger, under the key Trigger, filled in the
 * constructor.
 */
package fm.pause.analytics.model.events;

import java.util.HashMap;

class MenuTabChangedParams extends HashMap<String, Object>
{
    final MenuTabChangedEvent event;

    MenuTabChangedParams(MenuTabChangedEvent event)
    {
        this.event = event;
        this.put("Tab", event.tabTitle);
        this.put("Trigger", event.trigger);
    }
}
