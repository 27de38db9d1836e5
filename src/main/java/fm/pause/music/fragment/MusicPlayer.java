/*
 * Drives the expanded player screen: a pager of tracks, artist and title text, a seek bar with
 * elapsed and duration labels, and play, pause, next and previous controls. It keeps its own copy
 * of the track list, merges the playing track into it and redraws on PlaylistEvent and
 * PlaybackStatus. PlaybackPosition events move the seek bar unless the user is dragging it. Next
 * and previous post their request and keep an analytics event back until the next PlaylistEvent.
 * Analytics events are tagged "Expanded".
 */
package fm.pause.music.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import fm.pause.PauseApplication;
import fm.pause.R;
import fm.pause.analytics.AnalyticsTracker;
import fm.pause.analytics.audio.AudioNextEvent;
import fm.pause.analytics.audio.AudioPauseEvent;
import fm.pause.analytics.audio.AudioPlayEvent;
import fm.pause.analytics.audio.AudioPrevEvent;
import fm.pause.analytics.audio.AudioSeekEvent;
import fm.pause.analytics.audio.AudioSkipEvent;
import fm.pause.music.control.PageScrollListener;
import fm.pause.music.control.PageSettledCallback;
import fm.pause.music.control.PanelHider;
import fm.pause.music.control.SeekBarCallbacks;
import fm.pause.music.control.SeekBarListener;
import fm.pause.music.model.PauseEvent;
import fm.pause.music.model.PlaybackCompleteEvent;
import fm.pause.music.model.PlaybackPosition;
import fm.pause.music.model.PlaybackStatus;
import fm.pause.music.model.PlayEvent;
import fm.pause.music.model.PlaylistEvent;
import fm.pause.music.model.PreviousEvent;
import fm.pause.music.model.ResumeEvent;
import fm.pause.music.player.TimeFormatter;
import fm.pause.music.playlist.Track;

import java.util.ArrayList;
import java.util.List;

public class MusicPlayer extends Fragment implements PageSettledCallback, PanelHider, SeekBarCallbacks {

    @InjectView(R.id.playlist_pager) ViewPager pager;
    @InjectView(R.id.pause) View pauseButton;
    @InjectView(R.id.play) View playButton;
    @InjectView(R.id.track_artist) TextView trackArtist;
    @InjectView(R.id.track_title) TextView trackTitle;
    @InjectView(R.id.track_image_default) View trackImageDefault;
    @InjectView(R.id.seek_bar) SeekBar seekBar;
    @InjectView(R.id.progress) TextView seekBarProgress;
    @InjectView(R.id.duration) TextView seekBarDuration;
    @InjectView(R.id.loading_icon) View loadingIcon;

    private MusicPagerAdapter adapter;
    private PageScrollListener pageListener;

    Bus bus;
    Picasso picasso;
    AnalyticsTracker analytics;
    /**
     * Set by nextClick or previousClick. A second click before a PlaylistEvent replaces the first,
     * so only the last skip is tracked.
     */
    private AudioSkipEvent pendingAction;
    private Track lastTrack;
    private List<Track> tracks = new ArrayList<>();
    private PlaybackStatus playerState = PlaybackStatus.stopped();
    /**
     * False while the user drags the seek bar, so position updates do not move it during the drag.
     */
    private boolean updatingPosition = true;

    // Sends the pending skip event with the current track's article part id.
    private void flushPendingAction() {
        if(pendingAction != null) {
            // -1 is sent when the latest status has no track.
            int articlePartId = playerState.track == null ? -1 : playerState.track.articlePartId;
            pendingAction.onSkip(articlePartId);
            analytics.track(pendingAction);
            // Cleared so each skip is tracked once.
            pendingAction = null;
        }
    }

    /**
     * Shows both buttons first, then hides by state. Stopped or paused hides pause, playing hides
     * play, and loading hides both and shows the icon. For example, a paused player ends with only
     * the play button visible.
     */
    private void updateViews() {
        pauseButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);

        if(playerState.isStopped()) {
            trackImageDefault.setVisibility(View.VISIBLE);
            pager.setVisibility(View.GONE);
            // A stopped player shows zero on both time labels, whatever the seek bar still holds.
            seekBarProgress.setText(TimeFormatter.formatDuration(0L));
            seekBarDuration.setText(TimeFormatter.formatDuration(0L));
        } else {
            trackImageDefault.setVisibility(View.GONE);
            pager.setVisibility(View.VISIBLE);
            // syncPlaylist runs first in both handlers, so a non-null playing track is in tracks
            // here.
            pager.setCurrentItem(tracks.indexOf(playerState.track));
        }

        loadingIcon.setVisibility(View.GONE);

        if(playerState.isStopped() || playerState.isPaused()) {
            pauseButton.setVisibility(View.GONE);
        }
        if(playerState.isPlaying()) {
            playButton.setVisibility(View.GONE);
        }
        if(playerState.isLoading()) {
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.GONE);
            loadingIcon.setVisibility(View.VISIBLE);
        }

        // Artist and title come from the status track, not from the pager's current page.
        if(playerState.track != null) {
            trackArtist.setText(playerState.track.artist);
            trackTitle.setText(playerState.track.title);
        } else {
            trackArtist.setText("");
            trackTitle.setText("");
        }
    }

    // Puts the current track at the front of the list when the playlist does not contain it.
    private void syncPlaylist() {
        // Same merge as in the mini player. If the status is stopped with no track, an earlier
        // inserted track is removed and nothing is added.
        boolean update = false;

        Track trackToProcess = playerState.track;

        if(lastTrack != null && trackToProcess != lastTrack) {
            tracks = new ArrayList<Track>(tracks);
            tracks.remove(lastTrack);
            lastTrack = null;
            update = true;
        }

        if(trackToProcess != null && !tracks.contains(trackToProcess)) {
            lastTrack = trackToProcess;
            tracks = new ArrayList<Track>(tracks);
            tracks.add(0, trackToProcess);
            update = true;
        }
        // The adapter gets a new list only when something changed.
        if(update) { adapter.setTracks(tracks); }
    }


    @Override
    public void hide() {
        // Only when stopped does closing the panel start the first track. onPageSettled's bounds
        // check makes this do nothing on an empty list.
        if(playerState.isStopped()) {
            onPageSettled(0);
        }
    }

    @Override
    public void onSeekStart() {
        // Position events stop moving the seek bar during a drag.
        updatingPosition = false;
    }

    @Override
    public void onSeekStop() {
        updatingPosition = true;
        int articlePartId = playerState.track == null ? -1 : playerState.track.articlePartId;
        // Reports where the drag ended, in the units onPositionUpdated gives the seek bar.
        analytics.track(new AudioSeekEvent(seekBar.getProgress(), articlePartId));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.music_player, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onPageSettled(int position) {
        // An out-of-range page, such as index 0 of an empty list, posts nothing.
        if(position < tracks.size()) {
            Track track = tracks.get(position);
            bus.post(new PlayEvent(track));
        }
    }

    @Override
    public void onProgress(int progress) {
        // Only the elapsed label changes; the duration label keeps the value the last position
        // event set.
        seekBarProgress.setText(TimeFormatter.formatDuration(progress));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PauseApplication pauseApplication = (PauseApplication) getActivity().getApplication();
        pauseApplication.getInjector().inject(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        adapter = new MusicPagerAdapter(this);
        pager.setAdapter(adapter);

        pageListener = new PageScrollListener(this);
        pager.addOnPageChangeListener(pageListener);

        // DrawableCompat.wrap allows tinting on older platform versions: the thumb becomes white
        // and the progress takes the player's seek bar colour.
        Drawable thumb = DrawableCompat.wrap(seekBar.getThumb());
        Drawable seekProgress = DrawableCompat.wrap(seekBar.getProgressDrawable());
        int whiteColor = getResources().getColor(android.R.color.white);
        int progressColor = getResources().getColor(R.color.music_player_seek_bar_progress);
        DrawableCompat.setTint(thumb, whiteColor);
        DrawableCompat.setTint(seekProgress, progressColor);
        // SeekBarListener gets this fragment for its callbacks and the bus to post on.
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, bus));
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        pager.removeOnPageChangeListener(pageListener);
        pageListener = null;
    }

    @OnClick(R.id.next)
    public void nextClick() {
        // The analytics event is not sent now but held in pendingAction until the next
        // PlaylistEvent.
        bus.post(new PlaybackCompleteEvent());
        pendingAction = new AudioNextEvent();
    }

    @Subscribe
    public void onPlaylistContextChanged(PlaylistEvent event) {
        tracks = new ArrayList<>(event.playlist.getTracks());
        lastTrack = null;
        adapter.setTracks(tracks);
        // Sends any skip held back by next or previous, using the track in the latest status.
        flushPendingAction();
        syncPlaylist();
        updateViews();
    }

    @Subscribe
    public void onPositionUpdated(PlaybackPosition playbackPosition) {
        if(updatingPosition) {
            // Max is set before progress so the new position is not clamped to the old maximum.
            seekBar.setMax(playbackPosition.duration);
            seekBar.setProgress(playbackPosition.position);

            seekBarProgress.setText(TimeFormatter.formatDuration(playbackPosition.position));
            seekBarDuration.setText(TimeFormatter.formatDuration(playbackPosition.duration));
        }
    }

    @Subscribe
    public void onStatusChanged(PlaybackStatus playerState) {
        // Stored before syncPlaylist, which reads playerState.track.
        this.playerState = playerState;
        syncPlaylist();
        updateViews();
    }

    @OnClick(R.id.pause)
    public void pauseClick() {
        bus.post(new PauseEvent());
        // The pager's current page picks the track reported to analytics.
        int currentItem = pager.getCurrentItem();
        Track track = tracks.get(currentItem);
        analytics.track(new AudioPauseEvent("Expanded", track));
    }

    @OnClick(R.id.play)
    public void playClick() {
        // A paused player resumes; otherwise the current page's track is played through
        // onPageSettled.
        if (playerState.isPaused()) {
            bus.post(new ResumeEvent());
        } else {
            onPageSettled(pager.getCurrentItem());
        }
        int currentItem = pager.getCurrentItem();
        // Unlike the mini player, the click is not blocked on an empty list; only the analytics
        // step checks the bounds.
        if (currentItem < tracks.size()) {
            Track track = tracks.get(currentItem);
            analytics.track(new AudioPlayEvent("Expanded", track));
        }
    }

    @OnClick(R.id.previous)
    public void previousClick() {
        bus.post(new PreviousEvent());
        // Like next, the analytics event waits for the next PlaylistEvent.
        pendingAction = new AudioPrevEvent();
    }
}
