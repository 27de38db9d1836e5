/*
 * Property map for ArticleVideoTappedEvent, holding the article and article-part IDs as boxed
 * integers under fixed keys.
 */
package fm.pause.analytics.events;

import java.util.HashMap;

class VideoTappedProperties extends HashMap<String, Object> {
    final ArticleVideoTappedEvent event;

    VideoTappedProperties(ArticleVideoTappedEvent event) {
        super();
        this.event = event;
        put("Article ID", event.articleId);
        put("ArticlePart ID", event.articlePartId);
    }
}
