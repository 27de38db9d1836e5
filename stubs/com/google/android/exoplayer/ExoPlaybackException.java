// Stand-in for ExoPlayer r1.2's ExoPlaybackException.
package com.google.android.exoplayer;

public class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }
}
