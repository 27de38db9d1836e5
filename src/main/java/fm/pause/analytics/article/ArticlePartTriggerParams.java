/*
 * Builds the property map for an article part trigger event from its article id, part id and
 * trigger, all read once when the map is constructed.
 */
package fm.pause.analytics.article;

import java.util.HashMap;

class ArticlePartTriggerParams extends HashMap<String, Object>
{
    final ArticlePartTriggerEvent event;

    ArticlePartTriggerParams(ArticlePartTriggerEvent event)
    {
        this.event = event;
        this.put("Article ID", event.articleId);
        this.put("ArticlePart ID", event.articlePartId);
        this.put("Trigger", event.trigger);
    }
}
