package fm.pause.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The rules the sync rests on: documents carry an ETag, a matching If-None-Match gives 304, and a
 * posted read raises the issue's read_count (and so its ETag).
 */
public class RestServerTest {
    private RestServer server;

    @Before
    public void setUp() throws Exception {
        server = RestServer.start("http://127.0.0.1:0");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private HttpURLConnection get(String path, String etag) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        if (etag != null) {
            connection.setRequestProperty("If-None-Match", etag);
        }
        return connection;
    }

    private JsonObject body(HttpURLConnection connection) throws Exception {
        return new JsonParser().parse(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void documentHasETagAndMatchingIfNoneMatchGives304() throws Exception {
        HttpURLConnection first = get("/issues/2.json", null);
        assertEquals(200, first.getResponseCode());
        String etag = first.getHeaderField("ETag");
        assertNotNull(etag);
        JsonObject issue = body(first);
        assertEquals("pause_issue_2", issue.get("iap_id").getAsString());
        assertTrue(issue.getAsJsonArray("articles").get(0).getAsJsonObject().get("title").getAsString().length() > 0);

        HttpURLConnection again = get("/issues/2.json", etag);
        assertEquals(304, again.getResponseCode());
        assertEquals(-1, again.getInputStream().read());
    }

    @Test
    public void postedReadRaisesReadCountAndETag() throws Exception {
        HttpURLConnection before = get("/issues/1.json", null);
        int readCount = body(before).get("read_count").getAsInt();
        String etag = before.getHeaderField("ETag");

        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "/issue_reads.json").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            out.write("{\"issue_id\":\"1\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(201, post.getResponseCode());

        HttpURLConnection after = get("/issues/1.json", etag);
        assertEquals(200, after.getResponseCode());
        assertNotEquals(etag, after.getHeaderField("ETag"));
        assertEquals(readCount + 1, body(after).get("read_count").getAsInt());
    }
}
