// Stand-in ExoPlayer implementation: plays the first renderer's URI through android.media.MediaPlayer.
package com.google.android.exoplayer;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * All MediaPlayer work and every listener call run on the looper of the creating thread, so
 * prepare, setPlayWhenReady and release may be called from any thread.
 */
final class MediaPlayerExoPlayer implements ExoPlayer {
    private final Handler handler;
    private final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();
    private MediaPlayer mediaPlayer;
    private volatile boolean playWhenReady;
    private volatile int state = STATE_IDLE;
    private long pendingSeekMs = -1;

    MediaPlayerExoPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void prepare(final TrackRenderer... renderers) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Only the first renderer's source is played, through one MediaPlayer, while
                // ExoPlayer drives every renderer passed to prepare.
                doPrepare(renderers[0].getSource());
            }
        });
    }

    private void doPrepare(SampleSource source) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (pendingSeekMs >= 0) {
                    mp.seekTo((int) pendingSeekMs);
                }
                if (playWhenReady) {
                    mp.start();
                }
                // The state goes from preparing straight to ready, with none of the buffering step
                // that ExoPlayer reports.
                setState(STATE_READY);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_ENDED);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                fail("MediaPlayer error " + what + "/" + extra);
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(source.getContext(), source.getUri());
            setState(STATE_PREPARING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            fail(String.valueOf(e));
        }
    }

    private void fail(String message) {
        state = STATE_IDLE;
        ExoPlaybackException error = new ExoPlaybackException(message);
        for (Listener listener : listeners) {
            listener.onPlayerError(error);
        }
    }

    private void setState(int newState) {
        state = newState;
        for (Listener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, newState);
        }
    }

    @Override
    public void setPlayWhenReady(final boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null && state == STATE_READY) {
                    if (playWhenReady) {
                        mediaPlayer.start();
                    } else {
                        mediaPlayer.pause();
                    }
                }
                for (Listener listener : listeners) {
                    listener.onPlayWhenReadyCommitted();
                }
            }
        });
    }

    @Override
    public void seekTo(final long positionMs) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null && (state == STATE_READY || state == STATE_ENDED)) {
                    mediaPlayer.seekTo((int) positionMs);
                } else {
                    pendingSeekMs = positionMs;
                }
            }
        });
    }

    @Override
    public void release() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                state = STATE_IDLE;
                listeners.clear();
            }
        });
    }

    @Override
    public long getCurrentPosition() {
        MediaPlayer mp = mediaPlayer;
        return mp != null && (state == STATE_READY || state == STATE_ENDED) ? mp.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        MediaPlayer mp = mediaPlayer;
        return mp != null && (state == STATE_READY || state == STATE_ENDED) ? mp.getDuration() : -1;
    }
}
