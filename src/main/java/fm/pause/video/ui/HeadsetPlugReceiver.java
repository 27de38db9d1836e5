/*
 * BroadcastReceiver that stops the activity's playback when a headset plug broadcast reports state
 * 0.
 */
package fm.pause.video.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Pauses the video when the headset is unplugged; the sticky broadcast delivered on registering is
 * skipped.
 */
class HeadsetPlugReceiver extends BroadcastReceiver {

    final VideoPlayerActivity activity;

    HeadsetPlugReceiver(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing state extra reads as -1, so it never stops playback; only 0, unplugged, does,
        // while 1, plugged, is ignored.
        if (!isInitialStickyBroadcast() && intent.getIntExtra("state", -1) == 0) {
            activity.stopPlayback();
        }
    }
}
