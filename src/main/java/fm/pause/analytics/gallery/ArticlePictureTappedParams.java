/*
 * Builds the picture tap map from both ids plus a fixed trigger of "Button", since the event
 * records no trigger of its own.
 */
package fm.pause.analytics.gallery;

import java.util.HashMap;

class ArticlePictureTappedParams extends HashMap<String, Object>
{
    final ArticlePictureTappedEvent event;

    ArticlePictureTappedParams(ArticlePictureTappedEvent event)
    {
        this.event = event;
        this.put("Article ID", event.articleId);
        this.put("ArticlePart ID", event.articlePartId);
        this.put("Trigger", "Button");
    }
}
