/*
 * Turns Android audio focus changes into bus events, using the last PlaybackStatus seen on the
 * bus. A short loss pauses and remembers that it did, a lasting loss stops, and regaining focus
 * resumes only after a pause this listener caused.
 */
package fm.pause.music.control;

import android.media.AudioManager;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import fm.pause.music.model.PauseEvent;
import fm.pause.music.model.PlaybackStatus;
import fm.pause.music.model.ResumeEvent;
import fm.pause.music.model.StopEvent;

public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    private final Bus bus;
    private PlaybackStatus status = PlaybackStatus.stopped();
    /**
     * Set only when this listener posted the pause, so regaining focus never resumes a pause the
     * user chose.
     */
    private boolean pausedByFocusLoss;

    public AudioFocusListener(Bus bus) {
        this.bus = bus;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT){
            if (status.isPlaying()) {
                pausedByFocusLoss = true;
                bus.post(new PauseEvent());
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            if (status.isPlaying()){
                bus.post(new StopEvent());
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN && pausedByFocusLoss) {
            pausedByFocusLoss = false;
            bus.post(new ResumeEvent());
        }
    }

    @Subscribe public void onStatusChanged(PlaybackStatus status){
        this.status = status;
    }
}
