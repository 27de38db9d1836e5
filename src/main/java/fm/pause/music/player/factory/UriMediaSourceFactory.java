/*
 * Builds an ExoPlayer audio renderer for a track URL by parsing it into a Uri and reading it
 * through the platform media extractor.
 */
package fm.pause.music.player.factory;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.source.DefaultSampleSource;
import com.google.android.exoplayer.source.FrameworkSampleExtractor;

public class UriMediaSourceFactory implements MediaSourceFactory {
    private Context context;

    public UriMediaSourceFactory(Context context) {
        this.context = context;
    }

    @Override
    public TrackRenderer create(String trackUrl) {
        Uri trackUri = Uri.parse(trackUrl);

        // The extractor gets no request headers, and the sample source is told of one downstream
        // renderer, the audio renderer built below.
        DefaultSampleSource sampleSource = new DefaultSampleSource(new FrameworkSampleExtractor(context, trackUri, null), 1);

        // Null passes no DRM session manager.
        return new MediaCodecAudioTrackRenderer(sampleSource, null, true);
    }
}
