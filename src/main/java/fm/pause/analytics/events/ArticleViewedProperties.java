/*
 * Builds the map for an ArticleViewedEvent in the constructor: first the six article, issue and
 * magazine entries it shares with ArticleSharedProperties, then the category and source ids and
 * names.
 */
package fm.pause.analytics.events;

import java.util.HashMap;

/**
 * Property map for an ArticleViewedEvent, keyed by display names. The first six keys match
 * ArticleSharedProperties.
 */
class ArticleViewedProperties extends HashMap<String, Object> {

    final ArticleViewedEvent article;

    ArticleViewedProperties(ArticleViewedEvent article) {
        super();
        this.article = article;
        put("Article ID", article.articleId);
        put("Article", article.article);
        put("Issue ID", article.issueId);
        put("Issue", article.issue);
        put("Magazine ID", article.magazineId);
        put("Magazine", article.magazine);
        // These four keys are what set this map apart from the shared-article map.
        put("Category ID", article.categoryId);
        put("Category", article.category);
        put("Source ID", article.sourceId);
        put("Source", article.source);
    }
}
