package fm.pause.music.control;

import com.google.android.a.d_2;
import com.google.android.a.h_2;
import com.squareup.otto.Bus;

import fm.pause.music.model.LoadingCompleteEvent;
import fm.pause.music.model.PlaybackCompleteEvent;

/**
 * Turns player state changes into bus events for the controller.
 */
public class PlayerEventListener implements h_2 {

    private final Bus bus;

    public PlayerEventListener(Bus bus) {
        this.bus = bus;
    }

    @Override public void a() {
    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
        // 5: playback ended, 4: ready to play
        if (playbackState == 5){
            bus.post(new PlaybackCompleteEvent());
        }
        // Both checks are independent. A repeated ready event is harmless because the controller
        // acts on it only while loading.
        if (playbackState == 4){
            bus.post(new LoadingCompleteEvent());
        }
    }

    @Override public void a(d_2 e) {

    }

}
