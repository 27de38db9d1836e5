/*
 * Packs rectangles into a strip of fixed width and growing height, keeping a list of free
 * rectangles. insert first asks FitFinder for a free rect, then falls back to a new full-width
 * shelf from ShelfStrip. It then splits every free rect the placed rect overlaps, drops contained
 * ones, merges stacked ones and sorts the list top-to-bottom with RowComparator. Because that sort
 * order decides which rect FitFinder tries first, the order of inserts changes the final layout.
 */
package fm.pause.layout.packing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Packer {
    /**
     * Bottom edge of the lowest content so far, which is also the total height.
     */
    private int maxBottom = 0;

    private int width;

    private final FitFinder fitFinder;
    private final ShelfStrip strip;

    private final SpaceSplitter splitter;
    private final RectMerger merger;

    /**
     * Empty space still available; FitFinder scans it in the order RowComparator gives.
     */
    private List<PlacedRect> freeRects;
    /**
     * Placed rectangles in insertion order.
     */
    private List<PlacedRect> placed;

    private RowComparator comparator;

    public Packer(int width) {
        this.fitFinder = new FitFinder();
        this.splitter = new SpaceSplitter();
        this.comparator = new RowComparator();
        this.width = width;

        this.strip = new ShelfStrip(width);
        this.merger = new RectMerger();
        this.freeRects = new ArrayList<PlacedRect>();
        placed = new ArrayList<PlacedRect>();
    }

    private void addNewRow(PlacedRect rect) {
        // Adds a full-width free band from the old maxBottom down to the grown rect's bottom, so
        // space beside the taller rect stays usable.
        freeRects.add(new PlacedRect(0, maxBottom, width, rect.getBottom() - maxBottom));
    }

    public List<PlacedRect> getPlaced() {
        return placed;
    }

    public void insert(Size size) {
        PlacedRect placedRect;
        // maxBottom tells FitFinder which free rects touch the current bottom and may grow
        // downward.
        FitResult result = fitFinder.findFit(freeRects, size, maxBottom);
        if (result != null) {
            // Example with width 100: after a 40x30 item, the free rect is (40,0,60,30) and
            // maxBottom is 30. Inserting 60x50 is too tall to fit, but the rect sits at the
            // bottom, so it grows to height 50, a band (0,30,100,20) is added and maxBottom
            // becomes 50.
            if (result.newRow) {
                // Changes the free rect in place, so placedRect below is this grown rect.
                result.rect.setHeight(size.height);
                addNewRow(result.rect);
                maxBottom = Math.max(maxBottom, result.rect.getBottom());
            }
            placedRect = result.rect;
        } else {
            // no fit found
            placedRect = strip.place(size);
            // The shelf is built at y=0 and shifted to start at the current bottom; ShelfStrip
            // throws if the item is wider than the strip.
            placedRect.moveDown(maxBottom);
            maxBottom = Math.max(maxBottom, placedRect.getBottom());
        }

        // The item takes the top-left corner of the chosen space at its own size.
        final PlacedRect target = new PlacedRect(placedRect.getX(), placedRect.getY(), size);
        placed.add(target);

        // split rect used
        freeRects.remove(placedRect);
        // On the shelf path the shelf is not in freeRects, so remove does nothing; its leftover
        // space is still added.
        freeRects.addAll(splitter.splitFree(placedRect, target));

        // split all rects that overlap
        List<PlacedRect> toRemove = new ArrayList<PlacedRect>();
        List<PlacedRect> toAdd = new ArrayList<PlacedRect>();
        for (PlacedRect freeRect : freeRects) {
            // Edges that only touch do not count, so neighbouring free rects are kept.
            if (freeRect.intersects(target)) {
                toRemove.add(freeRect);
                toAdd.addAll(splitter.splitFree(freeRect, target));
            }
        }
        freeRects.removeAll(toRemove);
        freeRects.addAll(toAdd);

        // remove contained
        toRemove.clear();
        // Compares every pair, so the cost grows with the square of the free list's size.
        for (PlacedRect outer : freeRects) {
            for (PlacedRect inner : freeRects) {
                if (outer != inner && outer.contains(inner)) {
                    toRemove.add(inner);
                }
            }
        }

        freeRects.removeAll(toRemove);

        // Merging runs after the contained rects are removed, so the duplicates it could produce
        // come only from overlaps left in the list.
        merger.mergeAdjacent(freeRects);

        // Sorting must come last, because the next insert depends on it.
        Collections.sort(freeRects, comparator);
    }

    public int getHeight() {
        return maxBottom;
    }
}
