// Stand-in for ExoPlayer r1.2's MediaCodecAudioTrackRenderer: the audio renderer of one source.
package com.google.android.exoplayer;

import com.google.android.exoplayer.drm.DrmSessionManager;

public class MediaCodecAudioTrackRenderer extends TrackRenderer {
    private final SampleSource source;

    /**
     * The DRM arguments are ignored, and nothing is decoded here.
     */
    public MediaCodecAudioTrackRenderer(SampleSource source, DrmSessionManager drmSessionManager,
            boolean playClearSamplesWithoutKeys) {
        this.source = source;
    }

    @Override
    SampleSource getSource() {
        return source;
    }
}
