/*
 * Orders rectangles by top edge, then left edge, then wider first, which is the order the packer's
 * free list is scanned in.
 */
package fm.pause.layout.packing;

import java.util.Comparator;

public class RowComparator implements Comparator<PlacedRect> {
    public RowComparator() {
    }

    public int compareRects(PlacedRect p1, PlacedRect p2) {
        if (p1.getY() < p2.getY()) {
            return -1;
        }

        if (p1.getY() > p2.getY()) {
            return 1;
        }

        if (p1.getX() < p2.getX()) {
            return -1;
        }

        if (p1.getX() > p2.getX()) {
            return 1;
        }

        // Among rects with the same corner, the wider one sorts first.
        if (p1.getWidth() > p2.getWidth()) {
            return -1;
        }

        if (p1.getWidth() < p2.getWidth()) {
            return 1;
        }

        return 0;
    }

    @Override public int compare(PlacedRect p1, PlacedRect p2) {
        return compareRects(p1, p2);
    }
}
