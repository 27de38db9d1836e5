/*
 * Handles YouTube player state changes for a PlayerInitListener and reaches the VideoFragment
 * through that parent. Only the loaded and ended events do anything; the other callbacks are left
 * empty.
 */
package fm.pause.video.ui;

import com.google.android.youtube.player.YouTubePlayer;

class PlayerEventListener implements YouTubePlayer.PlayerStateChangeListener {

    final PlayerInitListener parent;

    PlayerEventListener(PlayerInitListener parent) {
        this.parent = parent;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(YouTubePlayer.ErrorReason reason) {

    }

    @Override
    public void onLoaded(String videoId) {
        // Once the cued video has loaded, this applies the saved position in milliseconds (0
        // unless restored from state) and then reports the video's duration.
        parent.fragment.seekTo(parent.fragment.position);

        if (parent.fragment.listener != null) {
            parent.fragment.listener.onVideoPrepared(parent.fragment.player.getDurationMillis());
        }
    }

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onVideoEnded() {
        parent.fragment.listener.onVideoCompleted();
    }
}
