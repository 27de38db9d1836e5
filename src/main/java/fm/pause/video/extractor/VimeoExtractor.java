/*
 * Resolves Vimeo videos through the player config endpoint with Retrofit. extract blocks on the
 * request and fills the VideoInfo it is given, while extractAsync returns at once and reports
 * through VimeoCallback. Both build a new RestAdapter and VimeoService on every call from the
 * static endpoint, so setEndpoint must run before either one. applyConfig is the shared step that
 * reads the stream and thumbnail URLs from the JSON.
 */
package fm.pause.video.extractor;

import com.google.gson.JsonObject;

import fm.pause.video.VideoInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;

public class VimeoExtractor {
    // The player config host: R.string.vimeo_endpoint, handed over at app start.
    private static String endpoint;

    public static void setEndpoint(String vimeoEndpoint) {
        endpoint = vimeoEndpoint;
    }

    private static VimeoService createService() {
        RestAdapter adapter = createAdapter();
        return adapter.create(VimeoService.class);
    }

    // Reads the stream and thumbnail URLs from a Vimeo player config.
    static VideoInfo applyConfig(VideoInfo video, JsonObject response) {
        try {
            // If request, files or h264 is missing, getAsJsonObject returns null and the next
            // chained call throws NullPointerException. That exception is caught below, so the
            // stream URL simply stays unset.
            JsonObject files = response.getAsJsonObject("request").getAsJsonObject("files").getAsJsonObject("h264");
            // The mobile rendition is preferred and sd is the fallback; with neither, streamUrl is
            // left as it was.
            if (files.has("mobile")) {
                video.streamUrl = files.getAsJsonObject("mobile").get("url").getAsString();
            } else if (files.has("sd")) {
                video.streamUrl = files.getAsJsonObject("sd").get("url").getAsString();
            }
        } catch (NullPointerException ignored) {
        }

        try {
            // The thumbnail lookup has its own try block, so a missing thumbnail does not discard
            // a stream URL already found. Only the 960 size is read.
            video.thumbnailUrl = response.getAsJsonObject("video").getAsJsonObject("thumbs").get("960").getAsString();
        } catch (NullPointerException ignored) {
        }
        return video;
    }

    public static VideoInfo extract(final String videoUrl, VideoInfo video) {
        VimeoService service = createService();
        video.type = "vimeo";
        // Stays null when the request throws RetrofitError, so the caller gets null even though
        // type was already set on the object it passed in.
        VideoInfo result = null;
        try {
            video.videoId = extractVimeoId(videoUrl);
            JsonObject response = service.getVideoInformation(video.videoId);
            result = applyConfig(video, response);
        } catch (RetrofitError ignored) {
        }

        return result;
    }

    private static String extractVimeoId(String videoUrl) {
        Pattern pattern = Pattern.compile(".*vimeo.com(/video)?/([0-9]*).*");
        Matcher matcher = pattern.matcher(videoUrl);
        matcher.matches();
        return matcher.group(2);
    }

    public static RestAdapter createAdapter() {
        return new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .setClient(new OkClient()).build();
    }

    public static void extractAsync(final String videoId, VideoExtractorListener listener) {
        VimeoService service = createService();
        try {
            // The listener is invoked later by VimeoCallback, and only for a successful response.
            service.getVideoInformationAsync(videoId, new VimeoCallback(listener));
        } catch (RetrofitError ignored) {
        }
    }
}
