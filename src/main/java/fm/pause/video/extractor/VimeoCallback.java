/*
 * Adapts Retrofit's callback for a Vimeo player config to VideoExtractorListener. On success the
 * JSON is read into a new VideoInfo through VimeoExtractor.applyConfig and passed to the listener.
 */
package fm.pause.video.extractor;

import com.google.gson.JsonObject;

import fm.pause.video.VideoInfo;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class VimeoCallback implements Callback<JsonObject> {
    final VideoExtractorListener listener;

    VimeoCallback(VideoExtractorListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(JsonObject response, Response rawResponse) {
        deliver(response, rawResponse);
    }

    public void deliver(JsonObject response, Response rawResponse) {
        // Only the stream and thumbnail URLs come from the config; caption, type and videoId stay
        // at their initial values.
        VideoInfo info = new VideoInfo();
        VimeoExtractor.applyConfig(info, response);
        this.listener.onExtracted(info);
    }

    /**
     * On failure the listener is not called.
     */
    @Override
    public void failure(RetrofitError error) {
    }
}
