/*
 * Calls the callback with the selected page only when a drag came first. A drag start sets the
 * flag and the next selection clears it, so selections with no drag before them are ignored and
 * each drag gives at most one callback.
 */
package fm.pause.music.control;

import android.support.v4.view.ViewPager;

public class PageScrollListener implements ViewPager.OnPageChangeListener {

    private final PageSettledCallback callback;
    private boolean dragging;

    public PageScrollListener(PageSettledCallback callback) {
        this.callback = callback;
    }

    @Override public void onPageSelected(int position) {
        if (dragging) {
            dragging = false;
            callback.onPageSettled(position);
        }
    }

    @Override public void onPageScrolled(int position, float offset, int offsetPixels) {}

    @Override public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            dragging = true;
        }
    }
}
