// Stand-in for ExoPlayer r1.2's SampleExtractor: where the samples come from.
package com.google.android.exoplayer.source;

import android.content.Context;
import android.net.Uri;

/**
 * Reads no samples, unlike ExoPlayer's.
 */
public interface SampleExtractor {
    Context getContext();

    Uri getUri();
}
