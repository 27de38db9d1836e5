/*
 * Drives a music player controller end to end over an Otto bus. It uses a real looping playlist,
 * an audio focus listener and ExoPlaybackControl, while Robolectric shadows supply MediaPlayer,
 * AudioManager and the main looper. The test subscribes to the same bus and records every
 * PlaybackStatus and PlaybackPosition the controller posts. Each test posts control events, then
 * advances the paused main looper and asserts on the last recorded status. The shadow MediaPlayer
 * instances, captured at creation, show whether audio is actually playing.
 */
package fm.pause.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import fm.pause.music.control.AudioFocusListener;
import fm.pause.music.control.PlayerEventListener;
import fm.pause.music.model.PauseEvent;
import fm.pause.music.model.PlayEvent;
import fm.pause.music.model.PlaybackCompleteEvent;
import fm.pause.music.model.PlaybackPosition;
import fm.pause.music.model.PlaybackState;
import fm.pause.music.model.PlaybackStatus;
import fm.pause.music.model.PreviousEvent;
import fm.pause.music.model.ResumeEvent;
import fm.pause.music.model.StopEvent;
import fm.pause.music.player.ExoPlaybackControl;
import fm.pause.music.player.factory.ExoPlayerFactory;
import fm.pause.music.player.factory.ProgressTickerFactory;
import fm.pause.music.player.factory.UriMediaSourceFactory;
import fm.pause.music.player.task.PreparePlaybackTaskFactory;
import fm.pause.music.player.task.ReleasePlaybackTaskFactory;
import fm.pause.music.playlist.ForwardingPlaylist;
import fm.pause.music.playlist.LoopingPlaylist;
import fm.pause.music.playlist.Track;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerControllerTest {

    /**
     * The three tracks form the looping playlist in this order, so completing the third wraps to
     * the first.
     */
    private final Track first = track(1);
    private final Track second = track(2);
    private final Track third = track(3);
    /**
     * Every status the controller posts, in order; last() reads the newest one.
     */
    private final List<PlaybackStatus> statuses = new ArrayList<>();
    private final List<PlaybackPosition> positions = new ArrayList<>();
    /**
     * Each MediaPlayer the shadow creates, in creation order, so players.get(0) is the first
     * player the controller opened.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private Application context;
    private Bus bus;
    private ShadowAudioManager audio;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Runs async tasks inline on the posting thread, so prepare and release tasks finish
        // before the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        for (Track track : Arrays.asList(first, second, third)) {
            // Registers 5000 ms of media with no preparation delay under each track URL; this is
            // why a tick reports duration 5000.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(track.url)),
                    new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audio = shadowOf(audioManager);
        bus = new Bus();
        AudioFocusListener focus = new AudioFocusListener(bus);
        ForwardingPlaylist playlist = new ForwardingPlaylist(new LoopingPlaylist(Arrays.asList(first, second, third)));
        ExoPlaybackControl control = new ExoPlaybackControl(new ExoPlayerFactory(), new UriMediaSourceFactory(context),
                new PlayerEventListener(bus), new PreparePlaybackTaskFactory(), new ReleasePlaybackTaskFactory());
        MusicPlayerController controller = new MusicPlayerController(control, playlist, bus, audioManager, focus,
                new ProgressTickerFactory(), new Handler(Looper.getMainLooper()));
        // The test registers last, so it receives the statuses that the playlist, focus listener
        // and controller produce.
        bus.register(playlist);
        bus.register(focus);
        bus.register(controller);
        bus.register(this);
    }

    @Subscribe public void onStatus(PlaybackStatus status) {
        statuses.add(status);
    }

    @Subscribe public void onPosition(PlaybackPosition position) {
        positions.add(position);
    }

    @Test
    public void playsATrackThroughTheStandInPlayerWithProgressTicks() {
        bus.post(new PlayEvent(second));
        // LOADING is already the last status right after the post, without any idling, so the
        // controller posts it synchronously.
        assertEquals(PlaybackState.LOADING, last().state);
        // Advancing 2.5 s of looper time lets progress ticks run; the last tick must be at least
        // 2000 ms into the 5000 ms track.
        idle(2500);

        assertEquals(PlaybackState.PLAY, last().state);
        assertEquals(second, last().track);
        assertTrue(players.get(0).isPlaying());
        PlaybackPosition tick = positions.get(positions.size() - 1);
        assertEquals(5000, tick.duration);
        assertTrue(tick.position >= 2000);
    }

    @Test
    public void pausesAndResumes() {
        // Uses the single player opened for the first track; later events must reuse it rather
        // than create another.
        playing(first);
        bus.post(new PauseEvent());
        idle(0);
        assertEquals(PlaybackState.PAUSE, last().state);
        assertFalse(players.get(0).isPlaying());

        bus.post(new ResumeEvent());
        idle(0);
        assertEquals(PlaybackState.PLAY, last().state);
        assertTrue(players.get(0).isPlaying());
    }

    @Test
    public void nextAndPreviousLoop() {
        playing(third);
        // Completing the third track of the looping playlist advances to the first.
        bus.post(new PlaybackCompleteEvent());
        idle(0);
        assertEquals(first, last().track);

        // Going back from the first track wraps around to the third.
        bus.post(new PreviousEvent());
        idle(0);
        assertEquals(third, last().track);
    }

    @Test
    public void stopReleasesPlayerAndFocus() {
        playing(first);
        bus.post(new StopEvent());
        idle(0);
        assertEquals(PlaybackState.STOP, last().state);
        // Stop must also abandon audio focus, not only end the player.
        assertTrue(audio.getLastAbandonedAudioFocusListener() != null);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        // A second stop posts nothing, with no idling needed, so stop is a no-op once already
        // stopped.
        int before = statuses.size();
        bus.post(new StopEvent());
        assertEquals(before, statuses.size());
    }

    @Test
    public void focusLossPausesAndResumes() {
        playing(first);
        // Focus changes are delivered straight to the listener from the last focus request. A
        // transient loss pauses, a gain resumes and a permanent loss stops, each without idling
        // the looper.
        audio.getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(PlaybackState.PAUSE, last().state);
        audio.getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(PlaybackState.PLAY, last().state);

        audio.getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(PlaybackState.STOP, last().state);
    }

    @Test
    public void noPlaybackWithoutFocus() {
        // With the focus request refused, a play event must end in STOP and never create a
        // MediaPlayer.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        bus.post(new PlayEvent(first));
        idle(1000);
        assertEquals(PlaybackState.STOP, last().state);
        assertTrue(players.isEmpty());
    }

    /**
     * Posts play and idles for zero time, which runs only work that is already due, then requires
     * PLAY.
     */
    private void playing(Track track) {
        bus.post(new PlayEvent(track));
        idle(0);
        assertEquals(PlaybackState.PLAY, last().state);
    }

    /**
     * Throws IndexOutOfBoundsException when no status has been posted yet.
     */
    private PlaybackStatus last() {
        return statuses.get(statuses.size() - 1);
    }

    /**
     * Moves the paused main looper's clock forward by millis and runs every task due by then.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The URL embeds the id, so each track matches the media info registered for it in setUp. The
     * id also fills the other numeric fields.
     */
    private static Track track(int id) {
        return new Track("http://127.0.0.1:8765/article_parts/" + id + "/audio.mp3", "Artist " + id, "Title " + id,
                null, id, 10, "Article", 100 + id);
    }
}
