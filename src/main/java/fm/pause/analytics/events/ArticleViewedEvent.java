/*
 * Holds the ids and names of a viewed article and of its issue, magazine, category and source. It
 * turns them into a ten-entry property map through ArticleViewedProperties.
 */
package fm.pause.analytics.events;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

/**
 * An article viewed, with its issue, magazine, category and source.
 */
public class ArticleViewedEvent implements TrackableEvent {
    final int articleId;
    final String article;
    final int issueId;
    final String issue;
    final int magazineId;
    final String magazine;
    final int categoryId;
    final String category;
    final int sourceId;
    final String source;

    /**
     * Arguments are stored unchanged. Ids and names are not checked against each other, and null
     * names become null map values.
     */
    public ArticleViewedEvent(int articleId, String article, int issueId, String issue, int magazineId, String magazine, int categoryId, String category, int sourceId, String source) {
        this.articleId = articleId;
        this.article = article;
        this.issueId = issueId;
        this.issue = issue;
        this.magazineId = magazineId;
        this.magazine = magazine;
        this.categoryId = categoryId;
        this.category = category;
        this.sourceId = sourceId;
        this.source = source;
    }

    @Override
    public Map<String, Object> properties() {
        // A new map is built on every call, so the caller may change it freely.
        return new ArticleViewedProperties(this);
    }

    @Override
    public String eventName() {
        return "Article Viewed";
    }
}
