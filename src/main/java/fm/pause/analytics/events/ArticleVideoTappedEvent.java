/*
 * Trackable event named "Article: Video Tapped" for one article part within an article; its
 * package-private IDs are read by VideoTappedProperties.
 */
package fm.pause.analytics.events;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

public class ArticleVideoTappedEvent implements TrackableEvent {

    final int articlePartId;
    final int articleId;
    /**
     * The part ID is the first argument and the article ID the second.
     */
    public ArticleVideoTappedEvent(int articlePartId, int articleId) {
        this.articlePartId = articlePartId;
        this.articleId = articleId;
    }

    @Override
    public Map<String, Object> properties() {
        // A fresh map is built on every call.
        return new VideoTappedProperties(this);
    }

    @Override
    public String eventName() {
        return "Article: Video Tapped";
    }
}
