/*
 * Drives the compact player bar. It keeps its own copy of the playlist's tracks and shows them in
 * a pager. It also switches the status text, play, pause and loading views to match the latest
 * PlaybackStatus from the bus. Playlist and status events come in through onPlaylistContextChanged
 * and onStatusChanged, which both merge the playing track into the list and redraw. Clicks go out
 * as PlayEvent, ResumeEvent or PauseEvent posts plus analytics events tagged "Bar". The adapter is
 * built in onStart, before onResume registers with the bus, so event handlers find it set.
 */
package fm.pause.music.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import fm.pause.analytics.audio.AudioPauseEvent;
import fm.pause.analytics.audio.AudioPlayEvent;
import fm.pause.music.control.PageScrollListener;
import fm.pause.music.control.PageSettledCallback;
import fm.pause.music.model.PauseEvent;
import fm.pause.music.model.PlayEvent;
import fm.pause.music.model.PlaybackStatus;
import fm.pause.music.model.PlaylistEvent;
import fm.pause.music.model.ResumeEvent;
import fm.pause.music.playlist.Track;

import java.util.ArrayList;
import java.util.List;

public class MiniPlayer extends Fragment implements PageSettledCallback {

    /**
     * Rebuilt on each onStart; syncPlaylist and onPlaylistContextChanged push the track list into
     * it.
     */
    private MiniPlayerPagerAdapter adapter;
    private PageScrollListener pageListener;
    @InjectView(R.id.progress_bar) View progressBar;
    @InjectView(R.id.playlist_pager) ViewPager pager;
    @InjectView(R.id.status_text) TextView statusText;
    @InjectView(R.id.play_button) View playButton;
    @InjectView(R.id.pause_button) View pauseButton;
    @InjectView(R.id.track_image_default) View trackImageDefault;
    @InjectView(R.id.loading_icon) View loadingIcon;

    /**
     * bus, analytics and picasso are package visible and are filled by the application injector in
     * onCreate.
     */
    Bus bus;
    AnalyticsTracker analytics;
    /**
     * Always replaced by a fresh copy rather than changed in place, so a list already given to the
     * adapter is not altered under it.
     */
    private List<Track> tracks = new ArrayList<Track>();
    Picasso picasso;
    /**
     * Starts as stopped, so before any status event the view shows the status text and the default
     * image.
     */
    private PlaybackStatus playerState = PlaybackStatus.stopped();
    /**
     * The track syncPlaylist put at index 0 because the playlist lacked it; null when none was
     * inserted.
     */
    private Track lastTrack;

    /**
     * Runs two passes. The first picks the pager or the status text from whether playback is
     * stopped. The second overrides for an empty list, or else chooses the buttons from the
     * playing, loading or other state.
     */
    private void updateViews() {
        if(playerState.isStopped()) {
            statusText.setVisibility(View.VISIBLE);
            pager.setVisibility(View.GONE);
            trackImageDefault.setVisibility(View.VISIBLE);
        } else {
            statusText.setVisibility(View.GONE);
            pager.setVisibility(View.VISIBLE);
            trackImageDefault.setVisibility(View.GONE);
            // Both event handlers run syncPlaylist first, so a non-null playing track is present
            // in tracks here.
            pager.setCurrentItem(tracks.indexOf(playerState.track));
        }

        // An empty list hides the pager, both buttons and the default image, whatever the playback
        // state.
        if(tracks.isEmpty()) {
            statusText.setText(getResources().getString(R.string.no_songs_available));
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.GONE);
            pager.setVisibility(View.GONE);
            trackImageDefault.setVisibility(View.GONE);
        } else {
            statusText.setText(getResources().getString(R.string.play_some_music));
            if(playerState.isPlaying()) {
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);
                loadingIcon.setVisibility(View.GONE);
            } else if(playerState.isLoading()) {
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.GONE);
                loadingIcon.setVisibility(View.VISIBLE);
            }else {
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);
                loadingIcon.setVisibility(View.GONE);
            }
        }
    }

    // Puts the current track at the front of the list when the playlist does not contain it.
    private void syncPlaylist() {
        // Example: the playlist is [A, B] and the status turns to C. C is missing, so tracks
        // becomes [C, A, B] and lastTrack is C. When the status later moves to A, C is removed to
        // give [A, B]; A is present, so nothing is added.
        boolean update = false;

        Track trackToProcess = playerState.track;

        // Compared by reference, so the same inserted object keeps its slot; contains and remove
        // use equals.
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
        if(update) { adapter.setItems(tracks); }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.mini_player, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onPageSettled(int position) {
        // position is a pager index, and tracks is always the list last given to the adapter, so
        // the page maps to this track.
        Track track = tracks.get(position);
        bus.post(new PlayEvent(track));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills bus, analytics and picasso; this must happen before onResume registers with bus.
        PauseApplication pauseApplication = (PauseApplication) getActivity().getApplication();
        pauseApplication.getInjector().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new adapter and page listener are made on every start; onStop removes the listener but
        // leaves the adapter on the pager.
        adapter = new MiniPlayerPagerAdapter(this);
        pager.setAdapter(adapter);

        pageListener = new PageScrollListener(this);
        pager.addOnPageChangeListener(pageListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribed only while resumed, so events posted while the fragment is not resumed are
        // not delivered to it.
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

    @Subscribe
    public void onPlaylistContextChanged(PlaylistEvent event) {
        // A fresh copy of the playlist's tracks. lastTrack is reset because any track inserted
        // earlier is not in this list.
        tracks = new ArrayList<>(event.playlist.getTracks());
        lastTrack = null;
        adapter.setItems(tracks);
        // Only ever hidden here; this class never shows the progress bar again.
        progressBar.setVisibility(View.GONE);
        // Re-inserts the playing track if the new playlist lacks it, before redrawing.
        syncPlaylist();
        updateViews();
    }

    @Subscribe
    public void onStatusChanged(PlaybackStatus playerState) {
        // Stored before syncPlaylist, which reads playerState.track.
        this.playerState = playerState;
        syncPlaylist();
        updateViews();
    }

    @OnClick(R.id.pause_button)
    public void pauseClick() {
        bus.post(new PauseEvent());
        // The pager's current page picks the track reported to analytics.
        int currentItem = pager.getCurrentItem();
        Track track = tracks.get(currentItem);
        analytics.track(new AudioPauseEvent("Bar", track));
    }

    @OnClick(R.id.play_button)
    public void playClick() {
        // With no tracks the click does nothing at all, analytics included.
        if(!tracks.isEmpty()) {
            int currentItem = pager.getCurrentItem();
            // A paused player resumes. Otherwise the current page's track is played through
            // onPageSettled, which posts a PlayEvent.
            if (playerState.isPaused()) {
                bus.post(new ResumeEvent());
            } else {
                onPageSettled(currentItem);
            }
            Track track = tracks.get(currentItem);
            analytics.track(new AudioPlayEvent("Bar", track));
        }
    }
}
