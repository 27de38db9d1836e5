/*
 * A confirmed single tap clears the activity's filter and returns true to mark the gesture as
 * consumed.
 */
package fm.pause.issue;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CoverTapListener extends GestureDetector.SimpleOnGestureListener {
  final IssueActivity activity;

  CoverTapListener(IssueActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {
    activity.clearFilter();
    return true;
  }
}
