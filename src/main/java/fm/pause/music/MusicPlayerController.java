/*
 * Runs playback as a state machine fed by bus events. Each subscribed handler acts on the
 * PlaybackControl and then moves to a new PlaybackStatus through setStatus, which posts the status
 * and starts or stops a progress ticker on the Handler. Audio focus is requested before play and
 * resume and abandoned on stop. The two producers give new subscribers the current status and
 * position.
 */
package fm.pause.music;

import android.media.AudioManager;
import android.os.Handler;

import com.squareup.otto.Bus;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import fm.pause.music.control.AudioFocusListener;
import fm.pause.music.model.LoadingCompleteEvent;
import fm.pause.music.model.PauseEvent;
import fm.pause.music.model.PlaybackCompleteEvent;
import fm.pause.music.model.PlayEvent;
import fm.pause.music.model.PlaybackPosition;
import fm.pause.music.model.PlaybackStatus;
import fm.pause.music.model.PreviousEvent;
import fm.pause.music.model.ResumeEvent;
import fm.pause.music.model.SeekEvent;
import fm.pause.music.model.StopEvent;
import fm.pause.music.player.PlaybackControl;
import fm.pause.music.player.ProgressTicker;
import fm.pause.music.player.factory.ProgressTickerFactory;
import fm.pause.music.playlist.Playlist;
import fm.pause.music.playlist.Track;

public class MusicPlayerController {

    private final Bus bus;
    private final PlaybackControl player;
    private final Playlist playlist;
    /**
     * Starts as stopped with a null track, and changes only through setStatus.
     */
    private PlaybackStatus status;
    private final AudioManager audioManager;
    private final AudioFocusListener focusListener;
    /**
     * Non-null only while the status is playing.
     */
    private ProgressTicker ticker;
    private final ProgressTickerFactory tickerFactory;
    private final Handler handler;

    public MusicPlayerController(PlaybackControl player,
                                 Playlist playlist,
                                 Bus bus,
                                 AudioManager audioManager,
                                 AudioFocusListener focusListener,
                                 ProgressTickerFactory tickerFactory,
                                 Handler handler) {
        this.player = player;
        this.playlist = playlist;
        this.bus = bus;
        this.audioManager = audioManager;
        this.focusListener = focusListener;
        this.tickerFactory = tickerFactory;
        this.handler = handler;

        status = PlaybackStatus.stopped();
    }

    /**
     * The old ticker is always stopped, so loading, paused and stopped leave none running. Only
     * the playing state gets a new ticker, which is posted to the handler.
     */
    private void setStatus(PlaybackStatus status) {
        this.status = status;
        bus.post(this.status);

        stopTicker();
        if(status.isPlaying()) {
            startTicker();
        }
    }

    /**
     * Loading turns into playing when the player reports ready (see loadingComplete).
     */
    private void loadTrack(Track track){
        player.prepare(track);
        setStatus(PlaybackStatus.loading(track));
    }

    private void startTicker() {
        ticker = tickerFactory.create(bus, player, handler);
        handler.post(ticker);
    }

    private void stopTicker() {
        if (ticker != null){
            ticker.stop();
            ticker = null;
        }
    }

    /**
     * Only a full AUDIOFOCUS_GAIN result counts; on any other result the caller does nothing.
     */
    private boolean requestFocus(){
        int rc = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        return rc == AudioManager.AUDIOFOCUS_GAIN;
    }


    public AudioFocusListener getFocusListener() {
        return focusListener;
    }

    public Playlist getPlaylist(){
        return playlist;
    }

    @Subscribe public void loadingComplete(LoadingCompleteEvent event){
        // Ignored unless loading, so a stray ready signal does not restart a paused or stopped
        // track.
        if (status.isLoading()) {
            setStatus(PlaybackStatus.playing(status.track));
        }
    }

    @Subscribe public void next(PlaybackCompleteEvent event){
        // A null next track means the playlist is finished, and the status becomes stopped.
        Track track = playlist.next(status.track);
        if (track != null){
            loadTrack(track);
        } else {
            setStatus(PlaybackStatus.stopped());
        }
    }

    @Subscribe public void pause(PauseEvent event) {
        // Pausing while loading is allowed, and the paused status keeps the track for resume.
        if (status.isPlaying() || status.isLoading()){
            player.pause();
            setStatus(PlaybackStatus.paused(status.track));
        }
    }

    @Subscribe public void play(PlayEvent event){
        if (requestFocus()) {
            loadTrack(event.track);
        }
    }

    @Subscribe public void previous(PreviousEvent event){
        // Unlike next, a null previous track leaves the status as it was.
        Track track = playlist.previous(status.track);
        if (track != null){
            loadTrack(track);
        }
    }

    @Produce public PlaybackPosition produceCurrentPosition(){
        return new PlaybackPosition(player.getCurrentPosition(), player.getDuration());
    }

    @Produce public PlaybackStatus produceCurrentStatus(){
        return status;
    }

    @Subscribe
    public void resume(ResumeEvent event) {
        // Focus is requested only when paused, so resume does nothing from any other state.
        if (status.isPaused() && requestFocus()) {
            player.play();
            setStatus(PlaybackStatus.playing(status.track));
        }
    }

    @Subscribe public void seekTo(SeekEvent event){
        player.seekTo(event.position);
    }

    @Subscribe public void stop(StopEvent event){
        // Ignored once stopped, so the player is released and focus abandoned only once per stop.
        if (!status.isStopped()){
            player.release();
            audioManager.abandonAudioFocus(focusListener);
            setStatus(PlaybackStatus.stopped());
        }
    }

}
