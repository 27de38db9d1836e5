package fm.pause;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import fm.pause.newsstand.NewsstandActivity;
import fm.pause.server.RestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * The app's start, as the README runs it: the launcher opens the splash, the sync it requests
 * fills the database from the stand-in server, and the splash moves on to the newsstand. Prints
 * the texts the newsstand shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1200dp")
public class StartTest {
    private RestServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void startReachesTheNewsstandWithTheServersCollections() throws Exception {
        server = Device.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Intent next = Device.startFrom(launcher);
        assertEquals(NewsstandActivity.class.getName(), next.getComponent().getClassName());
        // The newsstand id travels as an int extra; 0 is only the default used when the extra is
        // absent.
        assertEquals(1, next.getIntExtra("extra_newsstand_id", 0));
        final NewsstandActivity newsstand = Robolectric.buildActivity(NewsstandActivity.class, next).setup().get();
        Device.waitFor(() -> Device.texts(newsstand).contains("Free to read"));

        // Covers arrive from the server a little later, as on a device.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        List<String> texts = Device.texts(newsstand);
        System.out.println("The newsstand shows: " + texts);
        Device.screenshot(newsstand, new File("target/start.png"));
        // Compares positions in the collected text list, so "Latest issues" must be collected
        // before "Free to read".
        assertTrue(texts.indexOf("Latest issues") < texts.indexOf("Free to read"));
    }
}
