package fm.pause.article_detail.mapping;

import fm.pause.article_detail.model.parts.PositionedItem;

import java.util.Comparator;

/**
 * a comparator which is able to sort a list of sorting elements in the order of their part position.
 */
class PartPositionComparator implements Comparator<PositionedItem> {
    final ArticleSectionCombiner combiner;

    PartPositionComparator(final ArticleSectionCombiner combiner) {
        this.combiner = combiner;
    }

    /**
     * Orders by ascending position; comparing boxed values avoids the int overflow that
     * subtracting positions could cause.
     */
    public int comparePosition(final PositionedItem lhs, final PositionedItem rhs) {
        return Integer.valueOf(lhs.getPosition()).compareTo(rhs.getPosition());
    }

    @Override
    public int compare(final PositionedItem lhs, final PositionedItem rhs) {
        return comparePosition(lhs, rhs);
    }
}
