package fm.pause.layout.packing;

import java.util.List;

public class FitFinder {

    /**
     * A free rect ending at the current bottom with enough width can start a new row, even when it
     * is too short.
     */
    private boolean matchesRow(PlacedRect free, Size size, int bottom) {
        return free.getBottom() == bottom && free.getWidth() >= size.width;
    }

    /**
     * Returns a placement matching the given size. If no existing space can accommodate the size, null is returned.
     */
    public FitResult findFit(List<PlacedRect> free, Size size, int bottom) {
        // The first match in list order wins, so Packer's sort decides which space is preferred.
        for (PlacedRect rect : free) {
            if (rect.canFit(size)) {
                return new FitResult(this, false, rect);
            }
            if (matchesRow(rect, size, bottom)) {
                return new FitResult(this, true, rect);
            }
        }
        return null;
    }

}
