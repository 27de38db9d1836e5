// Stand-in for the YouTube Android Player API's YouTubePlayer (subset the app calls).
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /**
     * The API also has DEFAULT and MINIMAL styles.
     */
    enum PlayerStyle {
        CHROMELESS
    }

    /**
     * The API's ErrorReason has many more reasons than NOT_PLAYABLE.
     */
    enum ErrorReason {
        NOT_PLAYABLE
    }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    void setPlayerStyle(PlayerStyle style);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void cueVideo(String videoId);

    void play();

    void pause();

    void seekToMillis(int milliseconds);

    int getCurrentTimeMillis();

    int getDurationMillis();

    void release();
}
