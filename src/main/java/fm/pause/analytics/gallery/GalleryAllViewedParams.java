/*
 * Holds the article id under the camel-case key articleId, unlike the spaced "Article ID" keys
 * elsewhere.
 */
package fm.pause.analytics.gallery;

import java.util.HashMap;

class GalleryAllViewedParams extends HashMap<String, Object>
{
    final GalleryAllViewedEvent event;

    GalleryAllViewedParams(GalleryAllViewedEvent event)
    {
        this.event = event;
        this.put("articleId", event.articleId);
    }
}
