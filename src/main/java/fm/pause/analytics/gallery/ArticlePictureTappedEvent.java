/*
 * Records a tap on an article picture by part id and article id; the constructor takes the part id
 * first, the reverse of the footer link event's argument order.
 */
package fm.pause.analytics.gallery;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

public class ArticlePictureTappedEvent implements TrackableEvent
{
    final int articlePartId;
    final int articleId;

    public ArticlePictureTappedEvent(int articlePartId, int articleId)
    {
        this.articlePartId = articlePartId;
        this.articleId = articleId;
    }

    @Override
    public Map<String, Object> properties()
    {
        return new ArticlePictureTappedParams(this);
    }

    @Override
    public String eventName()
    {
        return "Article: Picture Tapped";
    }
}
