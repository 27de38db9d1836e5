/*
 * Wraps the ProgressTicker constructor in an instance method; each call returns a new ticker whose
 * running flag starts true.
 */
package fm.pause.music.player.factory;

import android.os.Handler;

import com.squareup.otto.Bus;

import fm.pause.music.player.PlaybackControl;
import fm.pause.music.player.ProgressTicker;

public class ProgressTickerFactory {
    public ProgressTicker create(Bus bus, PlaybackControl playbackControl, Handler handler) {
        return new ProgressTicker(bus, playbackControl, handler);
    }
}
