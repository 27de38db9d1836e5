package fm.pause.analytics.events;

import java.util.HashMap;

/**
 * Basic article properties, using the same key names as the first six in ArticleFullProperties.
 */
class ArticleProperties extends HashMap<String, Object> {

    final ArticleBasic article;

    ArticleProperties(ArticleBasic article) {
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
