/*
 * Combines the article list with the latest category text: null passes the list through unchanged,
 * and any other value keeps only the articles ArticleMatcher accepts.
 */
package fm.pause.issue;

import java.util.List;

import fm.pause.issue.model.ArticleSummary;
import fm.pause.filter.CollectionFilters;

class ArticleFilter implements rx.functions.Func2<List<ArticleSummary>, String, List<ArticleSummary>> {
    @Override
    public List<ArticleSummary> call(List<ArticleSummary> articles, final String text) {
        if (text != null)
            return CollectionFilters.filter(articles, new ArticleMatcher(this, text));
        return articles;
    }
}
