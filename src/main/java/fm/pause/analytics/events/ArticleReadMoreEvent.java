/*
 * Trackable event named "Article Read More" that carries article, issue and magazine IDs and names
 * plus a ReadSource. Its properties come from ArticleReadMoreProperties, which reads these fields.
 */
package fm.pause.analytics.events;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

public class ArticleReadMoreEvent implements TrackableEvent {
    /**
     * Fields are package-private so ArticleReadMoreProperties, in the same package, can read them
     * directly.
     */
    final int articleId;
    final String article;
    final int issueId;
    final String issue;
    final int magazineId;
    final String magazine;
    final ReadSource source;

    public ArticleReadMoreEvent(int articleId, String article, int issueId, String issue, int magazineId, String magazine, ReadSource source) {
        this.articleId = articleId;
        this.article = article;
        this.issueId = issueId;
        this.issue = issue;
        this.magazineId = magazineId;
        this.magazine = magazine;
        this.source = source;
    }

    @Override
    public Map<String, Object> properties() {
        // A new map is built on each call, so edits to a returned map do not carry over to later
        // calls.
        return new ArticleReadMoreProperties(this);
    }

    @Override
    public String eventName() {
        return "Article Read More";
    }
}
