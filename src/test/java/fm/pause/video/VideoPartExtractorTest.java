/*
 * Checks how VideoPartExtractor turns a video_entry ArticlePart into a VideoInfo for Vimeo links,
 * YouTube links and other links. setUp starts a local HttpServer to answer Vimeo config requests
 * and points VimeoExtractor at it, so the Vimeo cases need no outside network. Vimeo ids 11 and 12
 * have configs, and any other id gets a 404. The async case polls while idling the Robolectric
 * main looper, because that is where the result is delivered.
 */
package fm.pause.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import fm.pause.api.model.ArticlePart;
import fm.pause.video.extractor.VideoPartExtractor;
import fm.pause.video.extractor.VimeoExtractor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class VideoPartExtractorTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and setEndpoint later reads the real port back
        // from the server address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/video/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only video 11 offers a mobile file next to its sd file, so it shows that mobile
            // wins; video 12 has only sd, so it shows the fallback.
            String files = path.equals("/video/11/config")
                    ? "{\"mobile\":{\"url\":\"http://media/11-mobile.mp4\"},\"sd\":{\"url\":\"http://media/11-sd.mp4\"}}"
                    : "{\"sd\":{\"url\":\"http://media/12-sd.mp4\"}}";
            byte[] body = ("{\"request\":{\"files\":{\"h264\":" + files + "}},"
                    + "\"video\":{\"thumbs\":{\"960\":\"http://media/thumb.jpg\"}}}").getBytes(StandardCharsets.UTF_8);
            // Any other path, such as /video/13/config, gets a 404 with no body, and extract must
            // turn that into null.
            boolean known = path.equals("/video/11/config") || path.equals("/video/12/config");
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // A length of -1 tells HttpServer that no body follows, which the 404 case needs.
            exchange.sendResponseHeaders(known ? 200 : 404, known ? body.length : -1);
            if (known) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        // The endpoint is static, so every setUp must set it again with that run's new port before
        // any extract call.
        VimeoExtractor.setEndpoint("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void vimeoConfigGivesStreamAndThumbnailPreferringMobile() {
        VideoInfo video = VideoPartExtractor.extract(entry("https://vimeo.com/11", "A caption"));
        assertEquals("vimeo", video.type);
        assertEquals("11", video.videoId);
        assertEquals("http://media/11-mobile.mp4", video.streamUrl);
        assertEquals("http://media/thumb.jpg", video.thumbnailUrl);
        assertEquals("A caption", video.caption);

        // The /video/12 form of the URL must also yield id 12, whose config has only an sd file.
        assertEquals("http://media/12-sd.mp4", VideoPartExtractor.extract(entry("http://vimeo.com/video/12", null)).streamUrl);
        assertNull(VideoPartExtractor.extract(entry("https://vimeo.com/13", null)));
    }

    @Test
    public void vimeoAsyncDeliversTheStreamOnTheMainThread() throws Exception {
        AtomicReference<VideoInfo> delivered = new AtomicReference<>();
        VimeoExtractor.extractAsync("12", delivered::set);
        // Waits at most 100 rounds of 50 ms, about five seconds, and idles the main looper each
        // round so that a callback posted there can run.
        for (int i = 0; i < 100 && delivered.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("http://media/12-sd.mp4", delivered.get().streamUrl);
    }

    @Test
    public void youtubeUrlsGiveIdAndThumbnail() {
        VideoInfo video = VideoPartExtractor.extract(entry("https://www.youtube.com/watch?v=abc123&t=5", null));
        assertEquals("youtube", video.type);
        assertEquals("abc123", video.videoId);
        assertEquals("http://img.youtube.com/vi/abc123/0.jpg", video.thumbnailUrl);
        assertEquals("xyz", VideoPartExtractor.extract(entry("https://youtu.be/xyz?t=1", null)).videoId);
    }

    @Test
    public void otherUrlsKeepOnlyTheCaptionAndNoUrlGivesNull() {
        // A host that is neither Vimeo nor YouTube still gives a VideoInfo, with no type but with
        // the caption kept.
        VideoInfo video = VideoPartExtractor.extract(entry("http://example.org/clip", "Caption"));
        assertNull(video.type);
        assertEquals("Caption", video.caption);

        // An entry with no parts has no URL, so it yields null.
        ArticlePart empty = new ArticlePart();
        empty.parts = new ArticlePart[0];
        assertNull(VideoPartExtractor.extract(empty));
    }

    private static ArticlePart entry(String url, String caption) {
        ArticlePart entry = new ArticlePart();
        entry.kind = "video_entry";
        // A null caption leaves out the metadata part, so the entry carries only its URL.
        entry.parts = caption == null
                ? new ArticlePart[]{part("video_url", url)}
                : new ArticlePart[]{part("video_url", url), part("metadata", caption)};
        return entry;
    }

    private static ArticlePart part(String kind, String value) {
        ArticlePart part = new ArticlePart();
        part.kind = kind;
        part.value = value;
        return part;
    }
}
