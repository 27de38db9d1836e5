/*
 * Maps the article's list of parts to its footer part, or to null when none matches, for the
 * footer stream set up in onCreate.
 */
package fm.pause.article_detail;

import java.util.List;

import fm.pause.article_detail.model.parts.FooterPart;
import fm.pause.article_detail.model.parts.PositionedItem;
import fm.pause.filter.CollectionFilters;

class FooterFinder implements rx.functions.Func1<List<PositionedItem>, FooterPart> {
    final ArticleDetailActivity activity;

    FooterFinder(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override public FooterPart call(List<PositionedItem> parts) {
        PositionedItem item = CollectionFilters.find(parts, new FooterPredicate(this));
        // The cast holds because FooterPredicate matches only FooterPart instances.
        return item == null ? null : (FooterPart) item;
    }
}
