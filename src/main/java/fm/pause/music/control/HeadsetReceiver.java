/*
 * Pauses playback when a headset is unplugged, and resumes it on replug only after a pause it
 * caused itself. It reacts to the headset-plug broadcasts matched by the filter that createFilter
 * builds, and learns whether playback is running from PlaybackStatus events on the bus.
 */
package fm.pause.music.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import fm.pause.music.model.PauseEvent;
import fm.pause.music.model.PlaybackStatus;
import fm.pause.music.model.ResumeEvent;

public class HeadsetReceiver extends BroadcastReceiver {

    private final Bus bus;
    private PlaybackStatus status = PlaybackStatus.stopped();
    private boolean pausedByUnplug;

    public HeadsetReceiver(Bus bus) {
        super();
        this.bus = bus;
    }

    public static IntentFilter createFilter(){
        return new IntentFilter(Intent.ACTION_HEADSET_PLUG);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing state extra gives -1, which matches neither branch; 0 means unplugged and 1
        // means plugged.
        int state = intent.getIntExtra("state", -1);
        if (state == 0 && status.isPlaying()){
            pausedByUnplug = true;
            bus.post(new PauseEvent());
        } else if (state == 1 && pausedByUnplug) {
            pausedByUnplug = false;
            bus.post(new ResumeEvent());
        }
    }

    @Subscribe public void onStatusUpdated(PlaybackStatus status){
        this.status = status;
    }
}
