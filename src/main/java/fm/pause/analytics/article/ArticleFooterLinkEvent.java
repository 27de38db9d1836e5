/*
 * Records a tap on an article footer link by article id and part id; each properties() call builds
 * a new map from those two ids.
 */
package fm.pause.analytics.article;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

public class ArticleFooterLinkEvent implements TrackableEvent
{
    final int articleId;
    final int articlePartId;

    public ArticleFooterLinkEvent(int articleId, int articlePartId)
    {
        this.articleId = articleId;
        this.articlePartId = articlePartId;
    }

    @Override
    public Map<String, Object> properties()
    {
        return new ArticleFooterLinkParams(this);
    }

    @Override
    public String eventName()
    {
        return "Article: Footer Link Tapped";
    }
}
