/*
 * Joins free rectangles that are stacked vertically with matching left and right edges, changing
 * the given list in place.
 */
package fm.pause.layout.packing;

import java.util.ArrayList;
import java.util.List;

public class RectMerger {
    /**
     * Uses the upper rect's position and width with the two heights added together, so the caller
     * must pass the upper rect first.
     */
    private PlacedRect mergePair(PlacedRect left, PlacedRect right) {
        return new PlacedRect(left.getX(), left.getY(),
                left.getWidth(), left.getHeight() + right.getHeight());
    }

    public void mergeAdjacent(List<PlacedRect> rects) {
        List<PlacedRect> toRemove = new ArrayList<PlacedRect>();
        List<PlacedRect> toAdd = new ArrayList<PlacedRect>();
        for (PlacedRect i : rects) {
            for (PlacedRect j : rects) {
                // The rect i must end exactly where j begins: (0,0,40,20) and (0,20,40,10) become
                // (0,0,40,30).
                if (i != j && i.getX() == j.getX() && i.getRight() == j.getRight()
                        && i.getBottom() == j.getY()) {
                    // merging vertically
                    toRemove.add(i);
                    toRemove.add(j);
                    toAdd.add(mergePair(i, j));
                }
            }
        }

        // Removal and addition happen after the scan so the list is not changed while it is being
        // iterated.
        rects.removeAll(toRemove);
        rects.addAll(toAdd);
    }

}
