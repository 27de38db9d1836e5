/*
 * Retrofit interface for GET /video/{id}/config relative to the adapter's endpoint. One method
 * blocks and returns the JSON; the other delivers it to a Callback.
 */
package fm.pause.video.extractor;

import com.google.gson.JsonObject;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

interface VimeoService {
    @GET("/video/{id}/config")
    JsonObject getVideoInformation(@Path("id") String videoId);

    @GET("/video/{id}/config")
    void getVideoInformationAsync(@Path("id") String videoId, Callback<JsonObject> callback);
}
