/*
 * Stops playback on the given VideoPlayerActivity when the phone starts ringing. Other call
 * states, including idle and off-hook, are ignored, so playback is not resumed when a call ends.
 */
package fm.pause.video.ui;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {

    VideoPlayerActivity activity;

    CallStateListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            activity.stopPlayback();
        }
    }
}
