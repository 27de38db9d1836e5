/*
 * Signals that a gallery's pictures have all been viewed; GalleryPageTracker sends it once its
 * distinct viewed positions reach the picture count, and properties() maps only the article id.
 */
package fm.pause.analytics.gallery;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

public class GalleryAllViewedEvent implements TrackableEvent
{
    final int articleId;

    public GalleryAllViewedEvent(int articleId)
    {
        this.articleId = articleId;
    }

    @Override
    public Map<String, Object> properties()
    {
        return new GalleryAllViewedParams(this);
    }

    @Override
    public String eventName()
    {
        return "Gallery: All Viewed";
    }
}
