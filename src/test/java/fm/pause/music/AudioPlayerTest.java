/*
 * Tests the mini and expanded players, the playback notification, the media session and broadcast
 * handling over issue 1's playlist. Robolectric does not run started services, so runService takes
 * every intent the app has started the service with and delivers it through one ServiceController,
 * creating the service on the first intent. The helpers call it after each click and on each
 * visibility poll, so the service keeps pace with the screen. Tests wait on views, the
 * notification and the session state, and read analytics back through Device.tracked.
 */
package fm.pause.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.squareup.otto.Bus;

import fm.pause.Device;
import fm.pause.R;
import fm.pause.issue.IssueActivity;
import fm.pause.music.model.PlayEvent;
import fm.pause.music.model.PlaylistEvent;
import fm.pause.music.playlist.LoopingPlaylist;
import fm.pause.music.playlist.Track;
import fm.pause.music.service.MusicPlaybackService;
import fm.pause.server.RestServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The players over free issue 1's playlist (article 102's Night Drive, Harbour Lights, Slow
 * Morning), the issue opened from its deep link, with the playback service run as Android runs a
 * started service. Native graphics: the legacy bitmap shadow cannot parcel the session's artwork.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AudioPlayerTest {
    private RestServer server;
    private Application app;
    private IssueActivity screen;
    /**
     * Built by runService on the first start intent and reused after, so every start reaches one
     * service instance.
     */
    private ServiceController<MusicPlaybackService> service;
    /**
     * Incremented for every start command, so each gets a new, increasing start id.
     */
    private int startId;

    @Before
    public void openIssue() throws Exception {
        server = Device.start();
        app = RuntimeEnvironment.getApplication();
        Intent next = Device.startFrom(new Intent(Intent.ACTION_VIEW, Uri.parse("pause://pause.fm/issues/1")));
        screen = Robolectric.buildActivity(IssueActivity.class, next).setup().get();
        Device.sync();
        // Delivers any service start sent while the issue opened and synced, before waiting for
        // the play button.
        runService();
        Device.waitFor(() -> screen.findViewById(R.id.play_button).getVisibility() == View.VISIBLE);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void miniPlayerPlaysPausesAndResumes() throws Exception {
        click(R.id.play_button);
        Device.waitFor(() -> visible(R.id.pause_button));
        // Playback starts at the playlist's first track.
        assertEquals("Night Drive", text(R.id.track_title));
        click(R.id.pause_button);
        Device.waitFor(() -> visible(R.id.play_button));
        click(R.id.play_button);
        Device.waitFor(() -> visible(R.id.pause_button));

        JSONObject play = Device.tracked("Audio: Play", null, null);
        assertEquals("Bar", play.getString("Target"));
        // Taps on the mini player are tracked with Target Bar and the id of the playing part.
        assertEquals(10240, play.getInt("ArticlePart ID"));
        assertEquals("Bar", Device.tracked("Audio: Pause", null, null).getString("Target"));
    }

    @Test
    public void expandedPlayerSkipsToNextAndPrevious() throws Exception {
        click(R.id.play);
        Device.waitFor(() -> visible(R.id.pause));
        click(R.id.next);
        // Both conditions are checked, so the wait ends only once the next track is both shown and
        // playing.
        Device.waitFor(() -> visible(R.id.pause) && text(R.id.track_title).equals("Harbour Lights"));
        assertEquals("Mira Vale", text(R.id.track_artist));
        click(R.id.previous);
        Device.waitFor(() -> visible(R.id.pause) && text(R.id.track_title).equals("Night Drive"));
        // Taps on the expanded player are tracked with Target Expanded.
        assertEquals("Expanded", Device.tracked("Audio: Play", null, null).getString("Target"));
    }

    @Test
    public void seekMovesTheProgressAndTimeText() throws Exception {
        play();
        idle(3);
        // Three seconds of looper time show 0:02 or 0:03, depending on when playback began.
        assertTrue(text(R.id.progress).matches("0:0[23]"));
        assertEquals("3:00", text(R.id.duration));
        SeekBar seekBar = screen.findViewById(R.id.seek_bar);
        // The test calls the listener the app set on the SeekBar, in the order a drag gives:
        // start, a change from the user, stop.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        seekBar.setProgress(90000);
        drag.onProgressChanged(seekBar, 90000, true);
        // 90000 ms is 1:30; while the bar is held, the time text follows the drag.
        assertEquals("1:30", text(R.id.progress));
        drag.onStopTrackingTouch(seekBar);
        idle(2);
        // After the release and two more seconds, playback has gone on from 1:30, so 1:31 or 1:32.
        assertTrue(text(R.id.progress).matches("1:3[12]"));
        assertEquals(90000, Device.tracked("Audio: Seek", null, null).getInt("Seeker Value"));
    }

    @Test
    public void theEndOfATrackPlaysTheNext() throws Exception {
        play();
        // One second past the media length, so the first track ends and the next one starts.
        idle(Device.MEDIA_LENGTH_MS / 1000 + 1);
        Device.waitFor(() -> visible(R.id.pause) && text(R.id.track_title).equals("Harbour Lights"));
    }

    @Test
    public void notificationActionsAndMediaSessionFollowTheState() throws Exception {
        play();
        // Notification id 1 and the session's state appear only once playback runs, so both are
        // checked for null first.
        Device.waitFor(() -> notification() != null && session().getPlaybackState() != null
                && session().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING);
        assertEquals("Night Drive", notification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The Lanterns", notification().extras.getString(Notification.EXTRA_TEXT));

        // Action 1 pauses, and afterwards its intent's action is resume; action 2 then moves to
        // the next track and action 0 back to the first.
        action(1);
        Device.waitFor(() -> visible(R.id.play) && session().getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED);
        assertEquals("resume", shadowOf(notification().actions[1].actionIntent).getSavedIntent().getAction());
        action(2);
        Device.waitFor(() -> "Harbour Lights".equals(notification().extras.getString(Notification.EXTRA_TITLE))
                && session().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING);
        action(0);
        Device.waitFor(() -> "Night Drive".equals(notification().extras.getString(Notification.EXTRA_TITLE)));
    }

    @Test
    public void aMediaKeyAndAHeadsetUnplugPauseAndAReplugResumes() throws Exception {
        play();
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        // A play/pause media key broadcast pauses the playing track.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, key));
        Device.waitFor(() -> visible(R.id.play));
        click(R.id.play);
        Device.waitFor(() -> visible(R.id.pause));
        // Headset state 0, unplugged, pauses; state 1, plugged back in, resumes.
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        Device.waitFor(() -> visible(R.id.play));
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        Device.waitFor(() -> visible(R.id.pause));
    }

    @Test
    public void aTrackFromOutsideThePlaylistLeavesTheNextPlaylistWhole() throws Exception {
        // Reads the activity's private bus and playlist by reflection, so these field names must
        // match IssueActivity's.
        Bus bus = ReflectionHelpers.getField(screen, "eventBus");
        List<Track> tracks = new ArrayList<>(((LoopingPlaylist) ReflectionHelpers.getField(screen, "playlistProvider")).getTracks());
        // A track served by the test server but absent from the issue's playlist.
        Track elsewhere = new Track(server.baseUrl() + "/media/elsewhere.mp3", "Someone", "Elsewhere", null, 99, 9, "Other", 99);
        bus.post(new PlayEvent(elsewhere));
        // Hands over any service start the posted event caused.
        runService();
        Device.waitFor(() -> visible(R.id.pause) && text(R.id.track_title).equals("Elsewhere"));
        bus.post(new PlayEvent(tracks.get(0)));
        Device.waitFor(() -> visible(R.id.pause) && text(R.id.track_title).equals("Night Drive"));
        // The new playlist is the three issue tracks plus the outside one, and both pagers must
        // show all 4.
        tracks.add(elsewhere);
        bus.post(new PlaylistEvent(new LoopingPlaylist(tracks)));
        for (int player : new int[] {R.id.mini_player, R.id.expanded_player}) {
            ViewPager pager = screen.findViewById(player).findViewById(R.id.playlist_pager);
            assertEquals(4, pager.getAdapter().getCount());
        }
    }

    private void play() throws Exception {
        click(R.id.play_button);
        Device.waitFor(() -> visible(R.id.pause));
    }

    private void idle(int seconds) {
        // Advances the main looper's clock, running everything due in that time, such as progress
        // updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private Notification notification() {
        // The notification posted with id 1, or null while none is posted.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    /** Taps the notification's action: its pending intent starts the service. */
    private void action(int index) throws Exception {
        // Sending the pending intent only queues a service start; runService then delivers it.
        notification().actions[index].actionIntent.send();
        runService();
    }

    private MediaControllerCompat session() {
        // Reaches the MediaSessionCompat inside the service's lockScreenController by reflection;
        // service must already have been built by runService.
        Object screen = ReflectionHelpers.getField(service.get(), "lockScreenController");
        return ((MediaSessionCompat) ReflectionHelpers.getField(screen, "session")).getController();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        runService();
    }

    private boolean visible(int id) {
        // Delivers pending starts on every poll, so waitFor loops keep the service fed while they
        // wait.
        runService();
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Hands the intents the app started the service with to it, as Android does. */
    private void runService() {
        Intent intent;
        // Drains the queue in order until getNextStartedService returns null.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) {
                // create runs onCreate once; later intents reuse this controller.
                service = Robolectric.buildService(MusicPlaybackService.class, intent).create();
            }
            // withIntent sets the intent that onStartCommand then receives, with flags 0.
            service.withIntent(intent).startCommand(0, ++startId);
        }
    }
}
