// Stand-in for ExoPlayer r1.2's ExoPlayer API (subset the app calls), playing through android.media.MediaPlayer.
package com.google.android.exoplayer;

public interface ExoPlayer {

    /**
     * ExoPlayer also has STATE_BUFFERING (3), which this stub neither declares nor enters.
     */
    int STATE_IDLE = 1;
    int STATE_PREPARING = 2;
    int STATE_READY = 4;
    int STATE_ENDED = 5;

    interface Listener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayWhenReadyCommitted();

        void onPlayerError(ExoPlaybackException error);
    }

    final class Factory {
        private Factory() {
        }

        public static ExoPlayer newInstance(int rendererCount) {
            return new MediaPlayerExoPlayer();
        }
    }

    void addListener(Listener listener);

    void prepare(TrackRenderer... renderers);

    void setPlayWhenReady(boolean playWhenReady);

    void seekTo(long positionMs);

    void release();

    long getCurrentPosition();

    long getDuration();
}
