/*
 * Configures a VideoFragment's player once YouTube initialization succeeds. Storing the player on
 * the fragment is what lets its start, pause and getCurrentPosition do real work instead of
 * no-ops. The video is then cued, not played.
 */
package fm.pause.video.ui;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * Sets up the YouTube player of a {@link VideoFragment} once it has been initialized.
 */
class PlayerInitListener implements YouTubePlayer.OnInitializedListener {

    final VideoFragment fragment;

    PlayerInitListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

    }

    @Override
    public void onInitializationSuccess(
            YouTubePlayer.Provider provider,
            YouTubePlayer player, boolean wasRestored
    ) {
        fragment.player = player;
        fragment.player.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
        // The state listener is attached before cueVideo, so this cue's onLoaded callback reaches
        // it and the saved position gets applied.
        fragment.player.setPlayerStateChangeListener(new PlayerEventListener(this));
        fragment.player.cueVideo(fragment.videoId);
    }
}
