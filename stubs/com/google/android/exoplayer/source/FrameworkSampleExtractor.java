// Stand-in for ExoPlayer r1.2's FrameworkSampleExtractor: a URI read by the platform's media stack.
package com.google.android.exoplayer.source;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public final class FrameworkSampleExtractor implements SampleExtractor {
    private final Context context;
    private final Uri uri;

    /**
     * Headers are dropped here; ExoPlayer passes them to MediaExtractor.
     */
    public FrameworkSampleExtractor(Context context, Uri uri, Map<String, String> headers) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
