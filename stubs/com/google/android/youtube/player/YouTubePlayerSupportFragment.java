// Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment: hosts an in-process player.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

/**
 * Shows no player view, unlike the API's fragment.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    /**
     * Initialization always succeeds, reported on the main looper like the service's answer.
     */
    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerSupportFragment.this, new InProcessYouTubePlayer(), false);
            }
        });
    }
}
