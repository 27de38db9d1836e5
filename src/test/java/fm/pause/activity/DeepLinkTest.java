package fm.pause.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import fm.pause.Device;
import fm.pause.article_detail.ArticleDetailActivity;
import fm.pause.issue.IssueActivity;
import fm.pause.provider.PauseDatabaseHelper;
import fm.pause.server.RestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import util.log.AppLog;
import util.log.Tree;

/** The app's own links open the splash, which moves on to the linked issue or article. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private RestServer server;

    /**
     * A fresh server per test, since every test goes through the splash and its sync.
     */
    @Before
    public void startServer() throws Exception {
        server = Device.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void anIssueLinkOpensTheIssue() throws Exception {
        Intent next = Device.startFrom(new Intent(Intent.ACTION_VIEW, Uri.parse("pause://pause.fm/issues/2")));

        assertEquals(IssueActivity.class.getName(), next.getComponent().getClassName());
        // The id from the link path, 2, is carried over unchanged into the provider URI.
        assertEquals("content://fm.pause.provider/issue/2", next.getDataString());
        // Only setup runs; the test passes as long as building the activity from this intent does
        // not throw.
        Robolectric.buildActivity(IssueActivity.class, next).setup();
    }

    @Test
    public void anArticleLinkOpensTheArticle() throws Exception {
        Intent next = Device.startFrom(new Intent(Intent.ACTION_VIEW, Uri.parse("pause://pause.fm/articles/101")));

        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("content://fm.pause.provider/article/101", next.getDataString());
        Robolectric.buildActivity(ArticleDetailActivity.class, next).setup();
    }

    @Test
    public void anAppLinkThatCannotBeResolvedIsReported() throws Exception {
        // Copy-on-write because the tree can be called from a background thread while waitFor
        // reads the list.
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        // Records only the throwable of each log call; ProcessReset empties the planted trees
        // before the next test.
        AppLog.plant(new Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                errors.add(t);
            }
        });
        Bundle appLinkData = new Bundle();
        // An address the test expects to be unreachable, so resolving the link fails with an
        // IOException.
        appLinkData.putString("target_url", "http://127.0.0.1:1/articles/101");

        // The intent has no data URI, only the app-link bundle under al_applink_data.
        Device.startFrom(new Intent(Intent.ACTION_VIEW).putExtra("al_applink_data", appLinkData));

        Device.waitFor(() -> errors.stream().anyMatch(t -> t instanceof IOException));
    }

    @Test
    public void aPaidArticleOfAnUnboughtIssueOpensWithItsHeaderAlone() throws Exception {
        Intent next = Device.startFrom(new Intent(Intent.ACTION_VIEW, Uri.parse("pause://pause.fm/articles/104")));
        Activity article = Robolectric.buildActivity(ArticleDetailActivity.class, next).setup().get();
        // The article screen is created before the sync runs, so it must update when the synced
        // rows arrive.
        Device.sync();
        Device.waitFor(() -> Device.texts(article).contains("In the studio"));

        // Opens the app's own database file directly to check what the sync stored for article
        // 104.
        try (Cursor parts = new PauseDatabaseHelper(RuntimeEnvironment.getApplication(), "pause_fm").getReadableDatabase()
                .rawQuery("SELECT article_part_id FROM article_part WHERE article_id = ?", new String[]{"104"})) {
            assertEquals(0, parts.getCount());
        }
        // The author, a body field, must not be shown, only the header.
        assertFalse(Device.texts(article).contains("Ana Ribeiro"));
    }
}
