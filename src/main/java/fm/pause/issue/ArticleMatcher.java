/*
 * Predicate for ArticleFilter: an article matches when the query exactly equals its category name
 * or its source name, so "Jazz" does not match "jazz".
 */
package fm.pause.issue;

import fm.pause.issue.model.ArticleSummary;
import fm.pause.filter.Predicate;

class ArticleMatcher implements Predicate<ArticleSummary> {
    final ArticleFilter parent;
    final String query;

    ArticleMatcher(ArticleFilter parent, final String query) {
        this.parent = parent;
        this.query = query;
    }

    @Override
    public boolean test(ArticleSummary article) {
        return query.equals(article.categoryName) || query.equals(article.sourceName);
    }
}
