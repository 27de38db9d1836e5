/*
 * Property map for ArticleReadMoreEvent, filled once in the constructor under display-style keys,
 * with IDs stored as boxed integers.
 */
package fm.pause.analytics.events;

import java.util.HashMap;

class ArticleReadMoreProperties extends HashMap<String, Object> {

    final ArticleReadMoreEvent articleReadMore;

    ArticleReadMoreProperties(ArticleReadMoreEvent articleReadMore) {
        super();
        this.articleReadMore = articleReadMore;
        put("Article ID", articleReadMore.articleId);
        put("Article", articleReadMore.article);
        put("Issue ID", articleReadMore.issueId);
        put("Issue", articleReadMore.issue);
        put("Magazine ID", articleReadMore.magazineId);
        put("Magazine", articleReadMore.magazine);
        // Any source other than TOP, including null, is reported as "Footer".
        put("Source", articleReadMore.source == ReadSource.TOP ? "Top Menu" : "Footer");
    }
}
