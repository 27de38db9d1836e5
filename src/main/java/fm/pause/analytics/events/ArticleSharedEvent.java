/*
 * Holds the ids and names of a shared article, its issue and its magazine. It exposes them as a
 * property map through ArticleSharedProperties under the fixed name "Article: Shared".
 */
package fm.pause.analytics.events;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

/**
 * An article shared, with its issue and magazine.
 */
public class ArticleSharedEvent implements TrackableEvent {
    final int articleId;
    final String article;
    final int issueId;
    final String issue;
    final int magazineId;
    final String magazine;

    public ArticleSharedEvent(int articleId, String article, int issueId, String issue, int magazineId, String magazine) {
        this.articleId = articleId;
        this.article = article;
        this.issueId = issueId;
        this.issue = issue;
        this.magazineId = magazineId;
        this.magazine = magazine;
    }

    @Override
    public Map<String, Object> properties() {
        // A new map is made on each call and filled from the fields, which ArticleSharedProperties
        // reads directly because they are package-private.
        return new ArticleSharedProperties(this);
    }

    @Override
    public String eventName() {
        return "Article: Shared";
    }
}
