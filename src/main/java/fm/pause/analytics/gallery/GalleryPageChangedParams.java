/*
 * Builds the page change map from the article id, the new page's article part id and the "Next" or
 * "Previous" direction chosen by GalleryPageTracker.
 */
package fm.pause.analytics.gallery;

import java.util.HashMap;

class GalleryPageChangedParams extends HashMap<String, Object>
{
    final GalleryPageChangedEvent event;

    GalleryPageChangedParams(GalleryPageChangedEvent event)
    {
        this.event = event;
        this.put("Article ID", event.articleId);
        this.put("ArticlePart ID", event.articlePartId);
        this.put("Direction", event.direction);
    }
}
