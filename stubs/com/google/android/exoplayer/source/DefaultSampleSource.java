// Stand-in for ExoPlayer r1.2's DefaultSampleSource: the sample source over one extractor.
package com.google.android.exoplayer.source;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer.SampleSource;

public final class DefaultSampleSource implements SampleSource {
    private final SampleExtractor extractor;

    /**
     * The renderer count is ignored here, unlike in ExoPlayer.
     */
    public DefaultSampleSource(SampleExtractor extractor, int downstreamRendererCount) {
        this.extractor = extractor;
    }

    @Override
    public Context getContext() {
        return extractor.getContext();
    }

    @Override
    public Uri getUri() {
        return extractor.getUri();
    }
}
