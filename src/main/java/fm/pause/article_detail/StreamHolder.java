/*
 * Plays one streamed track of an article and shows its state. bindStream builds a Track from the
 * part and from the adapter's article id and header title, and it resets the row's divider. A tap
 * on the media button posts an analytics event and then a pause, resume or play event on the
 * adapter's bus. onStatusUpdated takes playback status from the bus, stores it for later taps and
 * switches between the play button, the pause button and the progress bar for this track. Because
 * holders are reused, each bind replaces the track that taps and status checks use.
 */
package fm.pause.article_detail;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import fm.pause.R;
import fm.pause.analytics.article.ArticlePartTriggerEvent;
import fm.pause.article_detail.model.parts.StreamPart;
import fm.pause.music.playlist.Track;
import fm.pause.music.model.PauseEvent;
import fm.pause.music.model.PlayEvent;
import fm.pause.music.model.PlaybackStatus;
import fm.pause.music.model.ResumeEvent;
import fm.pause.music.util.AudioUrlResolver;

/**
 * Row for a streamed track: info text, play and pause buttons, and a progress bar driven by status
 * updates.
 */
class StreamHolder extends RecyclerView.ViewHolder {
        /**
         * Supplies the bus, the article id and the header used when the track is built and acted
         * on.
         */
        final ArticleAdapter adapter;
        @InjectView(R.id.stream_info)
        TextView streamInfo;
        @InjectView(R.id.play_button)
        ImageView playButton;
        @InjectView(R.id.pause_button)
        ImageView pauseButton;
        @InjectView(R.id.progress_bar)
        ProgressBar progressBar;
        @InjectView(R.id.divider)
        View divider;

        /**
         * Until the first status arrives, taps are decided against PlaybackStatus.stopped().
         */
        private PlaybackStatus playerStatus = PlaybackStatus.stopped();
        /**
         * Null until the first bindStream; the tap handler checks for this, while status updates
         * are compared against whatever track is set, which may be null.
         */
        private Track track;

        public StreamHolder(ArticleAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }

        /**
         * The track's url is the resolved one rather than stream.streamUrl, and
         * onMediaButtonTapped checks that resolved value.
         */
        public void bindStream(StreamPart stream) {
            // The parts may arrive before the header; the track then has no article title.
            track = new Track(
                    AudioUrlResolver.resolve(stream.streamUrl, stream.source, itemView.getContext()),
                    stream.artist,
                    stream.title,
                    stream.imageUrl,
                    stream.source,
                    adapter.articleId,
                    adapter.header != null ? adapter.header.title : null,
                    stream.id
            );
            // Fills the stream_info format string with the artist first and then the title.
            streamInfo.setText(streamInfo.getContext().getString(R.string.stream_info, stream.artist, stream.title));
            // Reset on every bind because the adapter may have hidden it for an earlier part in
            // this recycled holder. hideDivider must come after bindStream.
            divider.setVisibility(View.VISIBLE);
        }

        @OnClick(R.id.media_button_container)
        public void onMediaButtonTapped() {
            // Nothing is posted before the first bind or when the resolved url is empty.
            if(track != null && !TextUtils.isEmpty(track.url)) {
                // The tap event is posted before the playback command, on every valid tap.
                adapter.bus.post(new ArticlePartTriggerEvent(adapter.articleId, track.source, "Button"));
                // Playing toggles to pause and paused resumes. Anything else starts this track,
                // including when another track is playing.
                if(ArticleAdapter.isTrackPlaying(playerStatus, track))
                    adapter.bus.post(new PauseEvent());
                else if(ArticleAdapter.isTrackPaused(playerStatus, track))
                    adapter.bus.post(new ResumeEvent());
                else
                    adapter.bus.post(new PlayEvent(track));
            }
        }

        /**
         * Otto delivers statuses only once the holder is registered with a bus, and this class
         * never registers itself.
         */
        @Subscribe
        public void onStatusUpdated(PlaybackStatus status) {
            // Stored on every update so the next tap uses the latest status.
            playerStatus = status;
            // Example: a status that is loading this track hides both buttons and shows the bar,
            // and the second check then leaves the buttons hidden. A status that is playing this
            // track hides the bar and shows pause. Any other status, including one for another
            // track, shows play.
            if(ArticleAdapter.isTrackLoading(status, track)) {
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }
            else {
                progressBar.setVisibility(View.GONE);
            }
            // The else branch skips the loading case, so the loading state keeps both buttons
            // hidden.
            if(ArticleAdapter.isTrackPlaying(status, track)) {
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);
            }
            else if(!ArticleAdapter.isTrackLoading(status, track)) {
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);
            }
        }

        /**
         * Lasts only until the next bindStream makes the divider visible again.
         */
        public void hideDivider() {
            divider.setVisibility(View.GONE);
        }
    }
