package fm.pause.article_detail;

import fm.pause.article_detail.model.parts.ChartPart;
import fm.pause.article_detail.model.parts.PositionedItem;
import fm.pause.filter.Predicate;

/**
 * Class for filtering list parts.
 */
class ChartFilter implements Predicate<PositionedItem> {
    final ArticleAdapter adapter;

    /**
     * Construct a new chart filter.
     *
     * @param adapter the owning adapter
     */
    ChartFilter(ArticleAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Matches only ChartPart items; the adapter passed in is kept but never used by test.
     */
    @Override
    public boolean test(PositionedItem item) {
        return item instanceof ChartPart;
    }
}
