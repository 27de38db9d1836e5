package fm.pause.layout.packing;

import java.util.ArrayList;
import java.util.List;

public class SpaceSplitter {
    /**
     * Splits a free rectangle in up to four possibly overlapping free rectangles by taking into account a placed rectangle.
     * NB: One of the overlapping rects could contain the other.
     */
    public List<PlacedRect> splitFree(PlacedRect free, PlacedRect placed) {
        List<PlacedRect> result = new ArrayList<PlacedRect>();
        // Each piece keeps the free rect's full extent in the other direction, which is why pieces
        // overlap. For free (0,0,10,10) and placed (2,3,4,4): above (0,0,10,3), left (0,0,2,10),
        // right (6,0,4,10), below (0,7,10,3).
        if (placed.getY() > free.getY()) {
            // above
            result.add(new PlacedRect(free.getX(), free.getY(), free.getWidth(),
                    placed.getY() - free.getY()));
        }
        if (placed.getX() > free.getX()) {
            // left
            result.add(new PlacedRect(free.getX(), free.getY(), placed.getX() - free.getX(),
                    free.getHeight()));
        }

        if (free.getRight() > placed.getRight()) {
            // right
            result.add(new PlacedRect(placed.getRight(), free.getY(), free.getRight()
                                                                            - placed.getRight(),
                    free.getHeight()));
        }
        if (free.getBottom() > placed.getBottom()) {
            // below
            result.add(new PlacedRect(free.getX(), placed.getBottom(),
                    free.getWidth(), free.getBottom()
                    - placed.getBottom()));
        }

        // Empty when placed covers free entirely.
        return result;
    }
}
