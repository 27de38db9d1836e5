package fm.pause.analytics.gallery;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

/**
 * A gallery swipe to another picture; issueId holds the article id.
 */
public class GalleryPageChangedEvent implements TrackableEvent
{
    final int issueId;
    final int articlePartId;
    final String direction;

    public GalleryPageChangedEvent(int issueId, int articlePartId, String direction)
    {
        this.issueId = issueId;
        this.articlePartId = articlePartId;
        this.direction = direction;
    }

    @Override
    public Map<String, Object> properties()
    {
        return new GalleryPageChangedParams(this);
    }

    @Override
    public String eventName()
    {
        return "Gallery: Page Changed";
    }
}
