/*
 * Carries the free rectangle that FitFinder chose and whether using it opens a new row below the
 * current packing height.
 */
package fm.pause.layout.packing;

public class FitResult {
    final FitFinder finder;

    public final boolean newRow;
    public final PlacedRect rect;

    public FitResult(FitFinder fitFinder, boolean newRow, PlacedRect placedRect) {
        this.finder = fitFinder;
        this.newRow = newRow;
        this.rect = placedRect;
    }
}
