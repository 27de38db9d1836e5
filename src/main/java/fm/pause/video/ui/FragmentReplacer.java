/*
 * Runnable that replaces whatever fragment sits in the activity's video_view_wrapper container
 * with the given fragment. It commits a new transaction each time run is called.
 */
package fm.pause.video.ui;

import android.support.v4.app.Fragment;

import fm.pause.R;

class FragmentReplacer implements Runnable {

    final VideoPlayerActivity activity;
    final Fragment fragment;

    FragmentReplacer(VideoPlayerActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.video_view_wrapper, fragment).commit();
    }
}
