// Stand-in for ExoPlayer r1.2's DrmSessionManager (type only; the app passes null).
package com.google.android.exoplayer.drm;

/**
 * Empty here; ExoPlayer's declares session methods.
 */
public interface DrmSessionManager {
}
