// Stand-in for ExoPlayer r1.2's SampleSource: gives the context and URI to play.
package com.google.android.exoplayer;

import android.content.Context;
import android.net.Uri;

/**
 * Reads no samples, unlike ExoPlayer's.
 */
public interface SampleSource {
    Context getContext();

    Uri getUri();
}
