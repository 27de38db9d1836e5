/*
 * Forwards seek bar touches to the callbacks and, when a touch ends, posts a SeekEvent with the
 * bar's final progress.
 */
package fm.pause.music.control;

import android.widget.SeekBar;

import com.squareup.otto.Bus;

import fm.pause.music.model.SeekEvent;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final SeekBarCallbacks callback;
    private final Bus bus;

    public SeekBarListener(SeekBarCallbacks callback, Bus bus) {
        this.callback = callback;
        this.bus = bus;
    }

    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only moves made by the user reach the callback, so progress set from code does not echo
        // back.
        if (fromUser) {
            callback.onProgress(progress);
        }
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
        callback.onSeekStart();
    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is read before onSeekStop runs, so anything the callback does to the bar does
        // not change the posted position.
        final int position = seekBar.getProgress();
        callback.onSeekStop();
        bus.post(new SeekEvent(position));
    }

}
