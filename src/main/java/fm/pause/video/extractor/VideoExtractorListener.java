/*
 * Callback through which an asynchronous video lookup hands back a filled VideoInfo.
 */
package fm.pause.video.extractor;

import fm.pause.video.VideoInfo;

public interface VideoExtractorListener {
    void onExtracted(VideoInfo video);
}
