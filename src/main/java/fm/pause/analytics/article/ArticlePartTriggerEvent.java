/*
 * Analytics event for a tapped article part, holding the article id, the part id and a trigger
 * label. properties() builds its map through ArticlePartTriggerParams, which reads these
 * package-private fields directly.
 */
package fm.pause.analytics.article;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

/**
 * A tap on an article part, such as a stream's play button.
 */
public class ArticlePartTriggerEvent implements TrackableEvent
{
    final int articleId;
    final int articlePartId;
    /**
     * The event name is fixed, so every trigger label is reported under the one name "Article:
     * Audio Tapped".
     */
    final String trigger;

    public ArticlePartTriggerEvent(int articleId, int articlePartId, String trigger)
    {
        this.articleId = articleId;
        this.articlePartId = articlePartId;
        this.trigger = trigger;
    }

    @Override
    public Map<String, Object> properties()
    {
        return new ArticlePartTriggerParams(this);
    }

    @Override
    public String eventName()
    {
        return "Article: Audio Tapped";
    }
}
