package fm.pause.video.extractor;

import com.google.a.z;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

/**
 * Fetches a video's player config from /video/{id}/config, either blocking or through a callback.
 */
interface VimeoService {
    @GET("/video/{id}/config")
    z getVideoInformation(@Path("id") String videoId);

    @GET("/video/{id}/config")
    void getVideoInformationAsync(@Path("id") String videoId, Callback<z> callback);
}
