/*
 * Holds the article id, the gallery part id and the swipe direction label for a page change. It
 * hands them to GalleryPageChangedParams to form the property map, which is built anew on each
 * call.
 */
package fm.pause.analytics.gallery;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

/**
 * A gallery swipe to another picture.
 */
public class GalleryPageChangedEvent implements TrackableEvent
{
    final int articleId;
    final int articlePartId;
    final String direction;

    public GalleryPageChangedEvent(int articleId, int articlePartId, String direction)
    {
        this.articleId = articleId;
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
