/*
 * Lets taps on empty grid space, outside any article tile, reach a GestureDetector driven by
 * CoverTapListener.
 */
package fm.pause.issue;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureTouchListener implements RecyclerView.OnItemTouchListener {
    final IssueActivity activity;
    private final GestureDetector detector;

    GestureTouchListener(IssueActivity activity) {
        this.activity = activity;
        detector = new GestureDetector(activity, new CoverTapListener(activity));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        //if touch is on a list item then ignore
        if (rv.findChildViewUnder(e.getX(), e.getY()) != null) {
            // Returning false leaves touches on tiles to the RecyclerView and the tiles' own click
            // listeners.
            return false;
        }

        // A true result intercepts the gesture; the later events then go to onTouchEvent, which
        // ignores them.
        return detector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
