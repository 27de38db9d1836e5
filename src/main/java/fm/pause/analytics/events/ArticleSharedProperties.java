/*
 * Copies the six article, issue and magazine fields of an ArticleSharedEvent into the map in the
 * constructor, boxing the ids. The event itself is also kept as a field.
 */
package fm.pause.analytics.events;

import java.util.HashMap;

/**
 * Basic article properties, using the same key names as the first six in ArticleViewedProperties.
 */
class ArticleSharedProperties extends HashMap<String, Object> {

    final ArticleSharedEvent article;

    ArticleSharedProperties(ArticleSharedEvent article) {
        super();
        this.article = article;
        put("Article ID", article.articleId);
        put("Article", article.article);
        put("Issue ID", article.issueId);
        put("Issue", article.issue);
        put("Magazine ID", article.magazineId);
        put("Magazine", article.magazine);
    }
}
