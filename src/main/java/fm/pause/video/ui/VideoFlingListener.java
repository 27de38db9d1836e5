/*
 * Turns flings into playlist navigation. A leftward fling (negative x velocity) goes to the next
 * video; any other fling, including one with zero x velocity, goes to the previous video.
 */
package fm.pause.video.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

class VideoFlingListener extends GestureDetector.SimpleOnGestureListener {

    final VideoPlayerActivity activity;

    VideoFlingListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(
            MotionEvent e
    ) {
        // Returning true from onDown lets the gesture detector go on to report the fling.
        return true;
    }


    @Override
    public boolean onFling(
            MotionEvent e1, MotionEvent e2,
            float velocityX, float velocityY
    ) {
        if (velocityX < 0) {
            activity.nextVideo();
        } else {
            activity.previousVideo();
        }
        return true;
    }
}
