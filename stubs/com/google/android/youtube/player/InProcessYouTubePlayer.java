// Stand-in YouTubePlayer: plays against the clock; the host sets each video's length.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays no ads, so onAdStarted never fires, unlike the YouTube player.
 */
public final class InProcessYouTubePlayer implements YouTubePlayer {
    private static final Map<String, Integer> LENGTHS = new HashMap<String, Integer>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ender = new Runnable() {
        @Override
        public void run() {
            position = duration;
            playingSince = -1;
            if (listener != null) {
                listener.onVideoEnded();
            }
        }
    };
    private PlayerStateChangeListener listener;
    private int duration;
    private int position;
    private long playingSince = -1;

    /**
     * Sets how long the video with this id plays; an id without a length cannot be played.
     */
    public static synchronized void setVideoLength(String videoId, int millis) {
        LENGTHS.put(videoId, millis);
    }

    private static synchronized Integer lengthOf(String videoId) {
        return LENGTHS.get(videoId);
    }

    /**
     * The style is ignored; in the YouTube player CHROMELESS hides all controls.
     */
    @Override
    public void setPlayerStyle(PlayerStyle style) {
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void cueVideo(final String videoId) {
        stopClock();
        position = 0;
        if (listener != null) {
            listener.onLoading();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Integer length = lengthOf(videoId);
                if (listener == null) {
                    return;
                }
                if (length == null) {
                    listener.onError(ErrorReason.NOT_PLAYABLE);
                } else {
                    duration = length;
                    listener.onLoaded(videoId);
                }
            }
        });
    }

    @Override
    public void play() {
        if (playingSince < 0 && position < duration) {
            playingSince = SystemClock.uptimeMillis();
            handler.postDelayed(ender, duration - position);
            if (listener != null) {
                listener.onVideoStarted();
            }
        }
    }

    @Override
    public void pause() {
        stopClock();
    }

    private void stopClock() {
        position = getCurrentTimeMillis();
        playingSince = -1;
        handler.removeCallbacks(ender);
    }

    @Override
    public void seekToMillis(int milliseconds) {
        boolean playing = playingSince >= 0;
        stopClock();
        position = Math.max(0, Math.min(milliseconds, duration));
        if (playing) {
            play();
        }
    }

    @Override
    public int getCurrentTimeMillis() {
        if (playingSince < 0) {
            return position;
        }
        return (int) Math.min(duration, position + SystemClock.uptimeMillis() - playingSince);
    }

    @Override
    public int getDurationMillis() {
        return duration;
    }

    @Override
    public void release() {
        stopClock();
        listener = null;
    }
}
