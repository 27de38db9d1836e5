// Stand-in for ExoPlayer r1.2's TrackRenderer: here it only carries the sample source to play.
package com.google.android.exoplayer;

/**
 * Renders nothing, unlike ExoPlayer's TrackRenderer.
 */
public abstract class TrackRenderer {
    abstract SampleSource getSource();
}
