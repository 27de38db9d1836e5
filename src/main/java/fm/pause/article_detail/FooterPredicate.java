package fm.pause.article_detail;

import fm.pause.article_detail.model.parts.FooterPart;
import fm.pause.article_detail.model.parts.PositionedItem;
import fm.pause.filter.Predicate;

/**
 * Class for filtering list parts.
 */
class FooterPredicate implements Predicate<PositionedItem> {
    final FooterFinder finder;

    /**
     * Construct a new footer predicate.
     *
     * @param finder the finder
     */
    FooterPredicate(FooterFinder finder) {
        this.finder = finder;
    }

    @Override
    public boolean test(PositionedItem item) {
        // Matches only FooterPart items; the finder passed in is kept but never used by test.
        return item instanceof FooterPart;
    }
}
