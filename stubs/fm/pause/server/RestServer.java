// Stand-in for the app's REST server: serves the JSON and Vimeo configs of stubs/content, and images.
package fm.pause.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Serves GET /newsstands|magazines|issues|articles/{id}.json from content/ on the class path, with
 * an ETag and 304 on a matching If-None-Match; POST /issue_reads.json adds a read to the issue's
 * read_count; GET /video/{id}/config is the Vimeo player config; /images/{name}[_WxH].png|jpg is an
 * image of that size in a colour made from its path. "${base}" in the content becomes this server's
 * base URL.
 * In a document, the ids listed under a magazine's "issues" and an issue's "articles" are replaced
 * by those documents. Like the store, it answers unpaid: every receipt counts as invalid, so an
 * article that is not free comes without its parts.
 */
public final class RestServer {
    private static final Pattern DOCUMENT = Pattern.compile("/(newsstands|magazines|issues|articles)/(\\d+)\\.json");
    private static final Pattern CONFIG = Pattern.compile("/video/(\\d+)/config");
    private static final Pattern IMAGE = Pattern.compile("/images/[\\w-]+?(?:_(\\d+)x(\\d+))?\\.(png|jpg)");

    private final HttpServer server;
    private final String baseUrl;
    private final Map<String, Integer> reads = new ConcurrentHashMap<String, Integer>();

    private RestServer(HttpServer server, String host) {
        this.server = server;
        this.baseUrl = "http://" + host + ":" + server.getAddress().getPort();
    }

    /**
     * Starts a server on the host and port of baseUrl (port 0: any free port, see {@link #baseUrl()}).
     */
    public static RestServer start(String baseUrl) throws IOException {
        URI uri = URI.create(baseUrl);
        HttpServer http = HttpServer.create(new InetSocketAddress(uri.getHost(), Math.max(uri.getPort(), 0)), 0);
        final RestServer server = new RestServer(http, uri.getHost());
        http.createContext("/", exchange -> {
            try {
                server.handle(exchange);
            } catch (RuntimeException e) {
                server.send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        http.start();
        return server;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("POST".equals(exchange.getRequestMethod()) && "/issue_reads.json".equals(path)) {
            countRead(exchange);
            return;
        }
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, null, null);
            return;
        }
        Matcher m;
        if ((m = DOCUMENT.matcher(path)).matches()) {
            sendDocument(exchange, document(m.group(1), m.group(2)));
        } else if ((m = CONFIG.matcher(path)).matches()) {
            sendDocument(exchange, load("video/" + m.group(1) + "/config"));
        } else if ((m = IMAGE.matcher(path)).matches()) {
            int width = m.group(1) == null ? 64 : Integer.parseInt(m.group(1));
            int height = m.group(2) == null ? 64 : Integer.parseInt(m.group(2));
            send(exchange, 200, "image/" + ("jpg".equals(m.group(3)) ? "jpeg" : "png"), image(path, width, height, m.group(3)));
        } else {
            send(exchange, 404, null, null);
        }
    }

    /** Reads {"issue_id":"<id>",...} and counts one read of that issue. */
    private void countRead(HttpExchange exchange) throws IOException {
        JsonElement body;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = new JsonParser().parse(reader);
        } catch (RuntimeException e) {
            body = null;
        }
        JsonElement issueId = body != null && body.isJsonObject() ? body.getAsJsonObject().get("issue_id") : null;
        if (issueId == null || !issueId.isJsonPrimitive() || load("issues/" + issueId.getAsString()) == null) {
            send(exchange, 422, null, null);
            return;
        }
        reads.merge(issueId.getAsString(), 1, Integer::sum);
        JsonObject read = new JsonObject();
        read.addProperty("issue_id", issueId.getAsString());
        read.addProperty("read_count", document("issues", issueId.getAsString()).get("read_count").getAsInt());
        send(exchange, 201, "application/json; charset=utf-8", read.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The document of that folder and id with its listed issues/articles filled in, or null. */
    private JsonObject document(String folder, String id) {
        JsonObject doc = load(folder + "/" + id);
        if (doc == null) {
            return null;
        }
        if ("issues".equals(folder)) {
            doc.addProperty("read_count", doc.get("read_count").getAsInt() + reads.getOrDefault(id, 0));
            expand(doc, "articles");
        } else if ("magazines".equals(folder)) {
            expand(doc, "issues");
        } else if ("articles".equals(folder) && !doc.get("free").getAsBoolean()) {
            // No receipt can be verified here (X-Receipt-Android): a paid article comes without its parts.
            doc.add("parts", new JsonArray());
        }
        return doc;
    }

    private void expand(JsonObject doc, String folder) {
        JsonArray filled = new JsonArray();
        for (JsonElement id : doc.getAsJsonArray(folder)) {
            filled.add(id.isJsonPrimitive() ? document(folder, id.getAsString()) : id);
        }
        doc.add(folder, filled);
    }

    private JsonObject load(String name) {
        InputStream in = RestServer.class.getClassLoader().getResourceAsStream("content/" + name + ".json");
        if (in == null) {
            return null;
        }
        try (InputStream stream = in) {
            String text = new String(readAll(stream), StandardCharsets.UTF_8).replace("${base}", baseUrl);
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void sendDocument(HttpExchange exchange, JsonObject doc) throws IOException {
        if (doc == null) {
            send(exchange, 404, null, null);
            return;
        }
        byte[] body = new GsonBuilder().disableHtmlEscaping().create().toJson(doc).getBytes(StandardCharsets.UTF_8);
        String etag = "\"" + sha1(body) + "\"";
        exchange.getResponseHeaders().set("ETag", etag);
        if (etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
            send(exchange, 304, null, null);
        } else {
            send(exchange, 200, "application/json; charset=utf-8", body);
        }
    }

    private void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** One solid colour per path, so different images tell apart. */
    private static byte[] image(String path, int width, int height, String format) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.8f);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg".equals(format) ? "jpeg" : "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String sha1(byte[] body) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(body)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
