package fm.pause.video.extractor;

import com.google.a.z;

import fm.pause.video.VideoInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;

public class VimeoExtractor {
    private static VimeoService createService() {
        RestAdapter adapter = createAdapter();
        return adapter.create(VimeoService.class);
    }

    // Reads the stream and thumbnail URLs from a Vimeo player config.
    static VideoInfo applyConfig(VideoInfo video, z response) {
        try {
            // Mobile quality is preferred over sd. If neither key exists, streamUrl keeps its old
            // value. A NullPointerException anywhere along the path is swallowed the same way.
            z files = response.c("request").c("files").c("h264");
            if (files.a("mobile")) {
                video.streamUrl = files.c("mobile").b("url").b();
            } else if (files.a("sd")) {
                video.streamUrl = files.c("sd").b("url").b();
            }
        } catch (NullPointerException ignored) {
        }

        try {
            // The thumbnail is read in its own try, so a missing thumbnail does not undo a stream
            // URL already set.
            video.thumbnailUrl = response.c("video").c("thumbs").b("960").b();
        } catch (NullPointerException ignored) {
        }
        return video;
    }

    public static VideoInfo extract(final String videoUrl, VideoInfo video) {
        VimeoService service = createService();
        video.type = "vimeo";
        // This stays null when the request fails with RetrofitError. By then video already has its
        // type, and possibly its id, set in place.
        VideoInfo result = null;
        try {
            video.videoId = extractVimeoId(videoUrl);
            z response = service.getVideoInformation(video.videoId);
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
                .setEndpoint("http://player.vimeo.com")
                .setClient(new OkClient()).build();
    }

    public static void extractAsync(final String videoUrl, VideoExtractorListener listener) {
        VimeoService service = createService();
        try {
            // The string passed is used unchanged as the {id} path segment.
            service.getVideoInformationAsync(videoUrl, new VimeoCallback(listener));
        } catch (RetrofitError ignored) {
        }
    }
}
