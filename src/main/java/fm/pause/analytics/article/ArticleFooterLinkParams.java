/*
 * Turns a footer link event into its property map, copying the article id and part id as boxed
 * Integer values when the map is constructed.
 */
package fm.pause.analytics.article;

import java.util.HashMap;

class ArticleFooterLinkParams extends HashMap<String, Object>
{
    final ArticleFooterLinkEvent event;

    ArticleFooterLinkParams(ArticleFooterLinkEvent event)
    {
        this.event = event;
        this.put("Article ID", event.articleId);
        this.put("ArticlePart ID", event.articlePartId);
    }
}
