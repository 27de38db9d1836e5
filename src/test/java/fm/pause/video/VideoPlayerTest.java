/*
 * Drives VideoPlayerActivity through article 103's two videos on Robolectric, against a local
 * RestServer from Device.start. The build helper first opens the article from its deep link and
 * runs the sync, so the videos are stored. It then builds the player with the article id and part
 * id. A duration label of 0:30 marks the YouTube player as loaded. Playback time moves only when
 * the test idles the main looper, and Device.tracked checks the analytics event that each control
 * sends.
 */
package fm.pause.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.youtube.player.InProcessYouTubePlayer;

import fm.pause.Device;
import fm.pause.R;
import fm.pause.article_detail.ArticleDetailActivity;
import fm.pause.server.RestServer;
import fm.pause.video.ui.VideoController;
import fm.pause.video.ui.VideoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The video player over article 103's YouTube video (part 10340) and Vimeo video (part 10370),
 * the article opened from its deep link first so that its sync stores the videos.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /**
     * 30000 ms shows as 0:30 in the duration label, which the tests wait for.
     */
    private static final int YOUTUBE_LENGTH_MS = 30000;
    private RestServer server;
    private ActivityController<VideoPlayerActivity> controller;
    private VideoPlayerActivity player;

    @Before
    public void startDevice() throws Exception {
        server = Device.start();
        // Sets the length that the in-process YouTube player reports for pHoneVideo1; the 0:30 and
        // end-of-video checks depend on this 30-second length.
        InProcessYouTubePlayer.setVideoLength("pHoneVideo1", YOUTUBE_LENGTH_MS);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void youTubeVideoPlaysAndPauses() throws Exception {
        open(103, 10340);
        Device.waitFor(() -> text(R.id.video_seek_bar_duration).equals("0:30"));
        assertEquals("Behind the scenes", text(R.id.video_caption));
        int start = currentPosition();
        // While the video plays, idling five seconds of main-looper time must move the position on
        // by at least 5000 ms.
        idle(5);
        assertTrue(currentPosition() >= start + 5000);
        // The same button toggles: this click pauses and the later one resumes.
        player.findViewById(R.id.video_button).performClick();
        int paused = currentPosition();
        idle(5);
        // While the video is paused, idling must leave the position unchanged.
        assertEquals(paused, currentPosition());
        assertEquals(10340, Device.tracked("Video: Pause", null, null).getInt("Video ID"));
        player.findViewById(R.id.video_button).performClick();
        idle(5);
        // Within a frame: a redraw that the progress thread asks for meanwhile moves the clock on 15 ms.
        assertEquals(paused + 5000, currentPosition(), 15);
        assertEquals(10340, Device.tracked("Video: Play", null, null).getInt("Video ID"));
    }

    @Test
    public void vimeoVideoPlaysItsConfigsStream() throws Exception {
        open(103, 10370);
        VideoView view = videoView();
        Device.waitFor(() -> shadowOf(view).getVideoURIString() != null);
        // The mobile file must be the one picked from the Vimeo config that the local server
        // serves.
        assertEquals(server.baseUrl() + "/media/vimeo-1001-mobile.mp4", shadowOf(view).getVideoURIString());
        // The test prepares its own MediaPlayer on the view's URI and hands it to the view's
        // prepared listener; the checks after this show that the listener sets the 3:00 duration
        // and starts playback.
        MediaPlayer stream = new MediaPlayer();
        stream.setDataSource(shadowOf(view).getVideoURIString());
        stream.prepare();
        shadowOf(view).getOnPreparedListener().onPrepared(stream);
        assertEquals("3:00", text(R.id.video_seek_bar_duration));
        assertEquals("Studio session", text(R.id.video_caption));
        assertTrue(stream.isPlaying());
    }

    @Test
    public void nextAndPreviousMoveThroughTheArticlesVideos() throws Exception {
        open(103, 10340);
        Device.waitFor(() -> text(R.id.video_seek_bar_duration).equals("0:30"));
        Fragment first = videoFragment();
        player.findViewById(R.id.video_next_button).performClick();
        idle(1);
        // Next must swap in a new fragment for the Vimeo part 10370, and the event must carry that
        // part's id.
        assertNotSame(first, videoFragment());
        assertEquals(10370, Device.tracked("Video: Next", null, null).getInt("Video ID"));
        Fragment second = videoFragment();
        player.findViewById(R.id.video_previous_button).performClick();
        idle(1);
        assertNotSame(second, videoFragment());
        assertEquals(10340, Device.tracked("Video: Prev", null, null).getInt("Video ID"));
    }

    @Test
    public void nextAndPreviousBeforeTheVideosLoadWaitForThem() throws Exception {
        // Only create() runs, so the clicks arrive before the videos have loaded; the player must
        // still end up showing the first video.
        controller = build(103, 10340).create();
        player = controller.get();
        player.findViewById(R.id.video_next_button).performClick();
        player.findViewById(R.id.video_previous_button).performClick();
        Device.waitFor(() -> videoFragment() != null);
        assertEquals("Behind the scenes", text(R.id.video_caption));
    }

    @Test
    public void seekMovesThePlayer() throws Exception {
        open(103, 10340);
        Device.waitFor(() -> text(R.id.video_seek_bar_duration).equals("0:30"));
        SeekBar seekBar = player.findViewById(R.id.video_seek_bar);
        // During a drag, the progress only updates the label, so 20000 ms reads 0:20; the player
        // seeks only when the touch stops.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        seekBar.setProgress(20000);
        assertEquals("0:20", text(R.id.video_seek_bar_progress));
        drag.onStopTrackingTouch(seekBar);
        assertEquals(20000, currentPosition());
        assertEquals(20000, Device.tracked("Video: Seek", null, null).getInt("Position"));
    }

    @Test
    public void theEndOfAVideoMovesOn() throws Exception {
        open(103, 10340);
        Device.waitFor(() -> text(R.id.video_seek_bar_duration).equals("0:30"));
        Fragment first = videoFragment();
        // 31 seconds of idling passes the end of the 30-second video, which must load the next
        // video just as a Next click does.
        idle(YOUTUBE_LENGTH_MS / 1000 + 1);
        assertNotSame(first, videoFragment());
        assertEquals(10370, Device.tracked("Video: Next", null, null).getInt("Video ID"));
    }

    @Test
    public void landscapeHidesTheControls() throws Exception {
        open(103, 10340);
        Device.waitFor(() -> text(R.id.video_seek_bar_duration).equals("0:30"));
        // The qualifier makes Robolectric pick landscape resources, and configurationChange then
        // applies them to the running activity.
        RuntimeEnvironment.setQualifiers("+land");
        Configuration landscape = new Configuration(player.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        assertEquals(View.GONE, player.findViewById(R.id.video_button).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.video_seek_bar).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.video_caption).getVisibility());
    }

    @Test
    public void backClosesTheScreenAndTracksItsTime() throws Exception {
        open(103, 10340);
        player.onBackPressed();
        assertTrue(player.isFinishing());
        // The screen event must carry a $duration property.
        assertTrue(Device.tracked("Video: Screen", null, null).has("$duration"));
    }

    /** Opens the article from its deep link, runs the sync it requests, then opens its video. */
    private void open(int articleId, int partId) throws Exception {
        controller = build(articleId, partId).setup();
        player = controller.get();
        Device.waitFor(() -> videoFragment() != null);
    }

    private ActivityController<VideoPlayerActivity> build(int articleId, int partId) throws Exception {
        Intent article = Device.startFrom(new Intent(Intent.ACTION_VIEW, Uri.parse("pause://pause.fm/articles/" + articleId)));
        Robolectric.buildActivity(ArticleDetailActivity.class, article).setup();
        // The class comment explains that this sync stores the videos the player reads, so it must
        // run before the player is built.
        Device.sync();
        Intent video = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("video_id", partId).putExtra("article_id", articleId);
        return Robolectric.buildActivity(VideoPlayerActivity.class, video);
    }

    private Fragment videoFragment() {
        return player.getSupportFragmentManager().findFragmentById(R.id.video_view_wrapper);
    }

    private VideoView videoView() {
        return (VideoView) videoFragment().getView().findViewById(R.id.generic_video_view);
    }

    private int currentPosition() {
        // The video fragment is also the VideoController whose position the tests read.
        return ((VideoController) videoFragment()).getCurrentPosition();
    }

    private String text(int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private static void idle(int seconds) {
        // idleFor moves the main looper's clock on by that many seconds and runs every task that
        // falls due, which is what advances playback time here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
