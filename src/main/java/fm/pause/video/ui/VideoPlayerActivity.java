/*
 * Plays an article's videos one at a time. onCreate reads video_id and article_id from the intent
 * and loads the article's video map on the io scheduler, receiving it on the main thread. Each
 * video is shown in a fragment chosen by its type and driven through VideoController. Next,
 * previous and completion step through the TreeMap by key with wrap-around, and a delayed Handler
 * post swaps the fragment. The playing flag, currentFragment and progressTask tie it together:
 * onVideoPrepared sets the seek bar range, starts a progress thread and begins playback, while
 * stopPlayback and onPause halt the fragment. The call-state listener and headset receiver are
 * released in onPause and registered again in onResume.
 */
package fm.pause.video.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.pause.PauseApplication;
import fm.pause.R;
import fm.pause.analytics.AnalyticsTracker;
import fm.pause.analytics.event.video.NextVideoEvent;
import fm.pause.analytics.event.video.PreviousVideoEvent;
import fm.pause.analytics.event.video.VideoPausedEvent;
import fm.pause.analytics.event.video.VideoPlayedEvent;
import fm.pause.analytics.event.video.VideoScreenEvent;
import fm.pause.logging.LogErrorAction;
import fm.pause.music.model.PauseEvent;
import fm.pause.video.VideoInfo;
import fm.pause.video.store.VideoPartSource;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class VideoPlayerActivity extends FragmentActivity implements VideoFragmentListener {
    /**
     * Read in onCreate right after the application injector runs, so it must be set by then; bus
     * and analytics are read later, in playback and navigation.
     */
    VideoPartSource videoPartSource;

    com.squareup.otto.Bus bus;

    @InjectView(R.id.video_button)
    ImageView videoButton;

    @InjectView(R.id.video_next_button)
    View nextButton;

    @InjectView(R.id.video_previous_button)
    View previousButton;

    @InjectView(R.id.video_seek_bar)
    SeekBar seekBar;

    @InjectView(R.id.video_seek_bar_progress)
    TextView seekBarProgress;

    @InjectView(R.id.video_seek_bar_duration)
    TextView seekBarDuration;

    @InjectView(R.id.video_caption)
    TextView caption;

    @InjectView(R.id.video_view_wrapper)
    FrameLayout videoWrapper;

    AnalyticsTracker analytics;

    /**
     * Null until the load delivers; nextVideo and previousVideo return early while it is null.
     * Keys are article part ids in ascending order.
     */
    TreeMap<Integer, VideoInfo> videos;
    /**
     * Key of the current entry, starting as the intent's video_id. It does not need to be a key in
     * videos, because higherEntry and lowerEntry still work from it: with keys 3, 7 and 9, a value
     * of 5 leads next to 7.
     */
    int currentVideoId;
    /**
     * updateSeekBar leaves the seek bar alone while this is false.
     */
    boolean trackingEnabled = true;
    boolean resumeAfterCall;
    /**
     * The FragmentReplacer most recently posted to handler, kept so that a newer selection can
     * remove it before it runs.
     */
    private Runnable pendingFragmentSwap;
    private rx.Subscription subscription;
    private boolean playing = false;
    /**
     * Runs on its own thread, started in onVideoPrepared; it is stopped before a replacement
     * starts and when the fragment reports a stop.
     */
    private ProgressUpdater progressTask;
    private Handler handler;
    private BroadcastReceiver headsetReceiver;
    private CallStateListener phoneStateListener;
    private GestureDetector gestureDetector;
    /**
     * Set as soon as a fragment is created, before it is attached, so start and pause can reach a
     * fragment whose swap is still pending.
     */
    VideoController currentFragment;


    /**
     * Minutes are not capped at 60, and seconds are what remains after whole minutes. For example,
     * 125000 ms is 2 minutes and 125 - 120 = 5 seconds, so 2:05; 3723000 ms gives 62:03.
     */
    String formatTime(long millis) {
        return String.format("%d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
    }

    /**
     * Adds the first fragment at once, whereas selectEntry replaces it after a delay. It also
     * creates the gesture detector, so touches are ignored until the first video is shown.
     */
    void showVideo(final VideoInfo video) {
        Fragment fragment = createFragment(video);
        currentFragment = (VideoController) fragment;

        getSupportFragmentManager().beginTransaction().add(R.id.video_view_wrapper, fragment).commit();
        gestureDetector = new GestureDetector(this, new VideoFlingListener(this));
        showCaption(video);
    }


    private void selectEntry(Map.Entry<Integer, VideoInfo> video) {
        currentVideoId = video.getKey();
        VideoInfo videoInfo = video.getValue();
        showCaption(videoInfo);
        Fragment fragment = createFragment(videoInfo);
        currentFragment = (VideoController) fragment;
        // The progress label resets immediately, even though the new fragment replaces the old one
        // only later.
        seekBarProgress.setText(formatTime(0));
        // Swap the fragment after a short delay; a newer selection cancels the pending swap.
        if (pendingFragmentSwap != null) {
            handler.removeCallbacks(pendingFragmentSwap);
        }
        pendingFragmentSwap = new FragmentReplacer(this, fragment);
        // For example, two taps on next 100 ms apart: the first swap is removed, and only the
        // second entry's fragment goes in, 400 ms after the second tap.
        handler.postDelayed(pendingFragmentSwap, 400);
    }

    private Fragment createFragment(VideoInfo video) {
        // Any type other than youtube, including vimeo, gets a VimeoView; a null type makes equals
        // throw.
        return (video.type.equals("youtube")) ? VideoFragment.newInstance(video.videoId) :
                VimeoView.newInstance(video.videoId);
    }

    /**
     * Portrait shows the system UI; any other orientation hides the status bar.
     */
    private void setFullscreen(int orientation) {
        View decorView = getWindow().getDecorView();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * Outside portrait, every control and the caption are GONE, which also frees their layout
     * space for the video.
     */
    private void setControlsVisible(int orientation) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            videoButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            previousButton.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.VISIBLE);
            seekBarProgress.setVisibility(View.VISIBLE);
            seekBarDuration.setVisibility(View.VISIBLE);
            caption.setVisibility(View.VISIBLE);
        } else {
            videoButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            previousButton.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            seekBarProgress.setVisibility(View.GONE);
            seekBarDuration.setVisibility(View.GONE);
            caption.setVisibility(View.GONE);
        }
    }


    /**
     * A null caption clears the text left over from the previous video.
     */
    private void showCaption(VideoInfo videoInfo) {
        if (videoInfo.caption != null) {
            caption.setText(videoInfo.caption);
        } else {
            caption.setText("");
        }
    }

    /**
     * Portrait sizes the wrapper to its content; other orientations stretch it to the parent's
     * height.
     */
    private void applyOrientationLayout(int orientation) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoWrapper.getLayoutParams();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = RelativeLayout.LayoutParams.FILL_PARENT;
        }
        videoWrapper.setLayoutParams(layoutParams);

    }

    /**
     * Chooses by the activity's own playing flag, not the fragment's state. The analytics event
     * records currentVideoId.
     */
    @OnClick({R.id.video_button, R.id.video_view_wrapper})
    public void togglePlaying() {
        if (playing) {
            stopPlayback();
            analytics.track(new VideoPausedEvent(currentVideoId));
        } else {
            startPlayback();
            analytics.track(new VideoPlayedEvent(currentVideoId));
        }
    }

    /**
     * playing and the pause icon are set even when no fragment exists. The bus PauseEvent is
     * posted only when a fragment exists, just before it starts.
     */
    final void startPlayback() {
        playing = true;
        if (currentFragment != null) {
            bus.post(new PauseEvent());
            currentFragment.start();
        }
        videoButton.setImageResource(R.drawable.video_pause_button);
    }

    /**
     * Can be called when nothing is playing. The fragment is paused before the flag drops, and the
     * play icon is restored.
     */
    final void stopPlayback() {
        if (currentFragment != null) {
            currentFragment.pause();
        }
        playing = false;
        videoButton.setImageResource(R.drawable.video_play_button);
    }

    /**
     * Returns early unless both playing and tracking are on. The fragment's position uses the same
     * scale as the duration set as the seek bar maximum in onVideoPrepared.
     */
    final void updateSeekBar() {
        if (!playing || !trackingEnabled) return;
        seekBar.setProgress(currentFragment.getCurrentPosition());
    }

    /**
     * Only the progress task stops; the playing flag and the button icon are left unchanged.
     */
    @Override
    public void onVideoStopped() {
        if (progressTask != null) {
            progressTask.stop();
        }
    }

    @Override
    public void onVideoPrepared(int duration) {
        if (progressTask != null) {
            progressTask.stop();
        }
        seekBar.setProgress(0);
        seekBar.setMax(duration);
        seekBarDuration.setText(formatTime(duration));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        progressTask = new ProgressUpdater(this);
        // Each prepared video gets a new thread; the previous task was already stopped above.
        Thread t = new Thread(progressTask);
        t.start();
        startPlayback();
    }

    @Override
    public void onVideoCompleted() {
        // A finished video moves on to the next entry, wrapping around after the last one.
        nextVideo();
    }

    @OnClick(R.id.video_next_button)
    public void nextVideo() {
        stopPlayback();
        // Does nothing until the videos have loaded. After the last key, playback wraps to the
        // first entry.
        if (videos == null) return;
        // With keys 3, 7 and 9 and currentVideoId 9, higherEntry is null and firstEntry gives 3;
        // from 7 it gives 9.
        Map.Entry<Integer, VideoInfo> video = videos.higherEntry(currentVideoId);
        if (video == null) {
            video = videos.firstEntry();
        }
        analytics.track(new NextVideoEvent(video.getKey()));
        selectEntry(video);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        analytics.track(new VideoScreenEvent());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setFullscreen(newConfig.orientation);
        setControlsVisible(newConfig.orientation);

        applyOrientationLayout(newConfig.orientation);

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.inject looks up the views in it.
        setContentView(R.layout.video_player_view);
        ButterKnife.inject(this);
        ((PauseApplication) getApplication()).getInjector().inject(this);
        // Created on the main thread, so delayed fragment swaps run there.
        handler = new Handler();
        seekBarProgress.setText(formatTime(0));
        // Both ids come from the intent extras; a missing key reads as 0.
        currentVideoId = getIntent().getExtras().getInt("video_id");
        int articleId = getIntent().getExtras().getInt("article_id");

        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new CallStateListener(this);
        // Call-state listening starts here, and onResume registers the same listener again.
        telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        headsetReceiver = new HeadsetPlugReceiver(this);
        // Because the store's observable emits again when its tables change, VideoMapCallback can
        // be called more than once; errors go to LogErrorAction.
        subscription = videoPartSource.loadVideos(articleId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new VideoMapCallback(this), new LogErrorAction("video tracks"));

        analytics.prepareEvent(new VideoScreenEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends delivery of reloaded maps once the activity is destroyed.
        subscription.unsubscribe();
        // Drops the listener's reference so it no longer reaches this destroyed activity.
        phoneStateListener.activity = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback, call-state listening and headset monitoring all stop whenever the activity
        // leaves the foreground.
        stopPlayback();
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        // Paired with registerReceiver in onResume; the two must stay balanced, because
        // unregistering a receiver that is not registered throws.
        unregisterReceiver(headsetReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetReceiver, filter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Null until showVideo runs.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        // The event still goes to the default handling, whatever the detector did with it.
        return super.onTouchEvent(event);
    }

    @OnClick(R.id.video_previous_button)
    public void previousVideo() {
        stopPlayback();
        // Does nothing until the videos have loaded. Before the first key, playback wraps to the
        // last entry.
        if (videos == null) return;
        // With keys 3, 7 and 9 and currentVideoId 3, lowerEntry is null and lastEntry gives 9;
        // from 7 it gives 3.
        Map.Entry<Integer, VideoInfo> video = videos.lowerEntry(currentVideoId);
        if (video == null) {
            video = videos.lastEntry();
        }
        analytics.track(new PreviousVideoEvent(video.getKey()));
        selectEntry(video);
    }
}
