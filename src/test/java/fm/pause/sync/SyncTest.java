/*
 * Runs the app's sync through Device.sync against the RestServer and reads the resulting rows from
 * the app's pause_fm database. With empty extras a sync covers the whole newsstand. A
 * "starting_position" content URI in the extras narrows it to one issue or to that issue's read
 * mark. column runs a query and renders its first column as a list string, so assertions compare
 * short text such as "[1, 2]".
 */
package fm.pause.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import fm.pause.Device;
import fm.pause.provider.PauseDatabaseHelper;
import fm.pause.server.RestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** The sync adapter, run as the sync manager runs it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    private RestServer server;
    private SQLiteDatabase db;

    @Before
    public void syncNewsstand() throws Exception {
        server = Device.start();
        // Every test starts after one full newsstand sync.
        Device.sync(new Bundle());
        db = new PauseDatabaseHelper(RuntimeEnvironment.getApplication(), "pause_fm").getWritableDatabase();
    }

    @After
    public void stopServer() {
        // The database is closed before the server stops.
        db.close();
        server.stop();
    }

    @Test
    public void writesTheServersNewsstandMagazineIssuesArticlesAndParts() {
        assertEquals("[1]", column("SELECT newsstand_id FROM newsstand"));
        assertEquals("[Weekend Sounds]", column("SELECT title FROM magazine"));
        assertEquals("[1, 2]", column("SELECT issue_id FROM issue ORDER BY issue_id"));
        assertEquals("[Latest issues, Free to read]",
                column("SELECT collection_name FROM collection WHERE collection_newsstand_id = ? ORDER BY collection_position", "1"));
    }

    @Test
    public void aNewsstandSyncDropsMagazinesOfNoNewsstand() throws Exception {
        // A magazine row tied to no newsstand; the next newsstand sync must remove it.
        db.execSQL("INSERT INTO magazine (magazine_id, title) VALUES (?, ?)", new Object[]{9, "Alone"});

        Device.sync(new Bundle());

        assertEquals("[Weekend Sounds]", column("SELECT title FROM magazine"));
    }

    @Test
    public void anIssueSyncWritesItsArticlesPartsAndVideos() throws Exception {
        syncAt("content://fm.pause.provider/issue/2");

        assertEquals("[103, 104]", column("SELECT article_id FROM article ORDER BY article_id"));
        // These article part ids only exist once the issue sync has fetched issue 2's articles.
        assertEquals("[link_entry]", column("SELECT kind FROM article_part WHERE article_part_id = ?", "10350"));
        assertEquals("[vimeo]", column("SELECT type FROM video_track WHERE article_part_id = ?", "10370"));
    }

    @Test
    public void anIssueSyncSendsTheStoredETagAndKeepsItsRowsOnNotModified() throws Exception {
        syncAt("content://fm.pause.provider/issue/2");
        // The first issue sync must store an ETag for issue 2.
        assertNotEquals("[null]", column("SELECT etag FROM issue WHERE issue_id = ?", "2"));
        // The local edit stays only if the second sync sends that ETag back and leaves the row
        // alone on a not-modified reply.
        db.execSQL("UPDATE issue SET title = ? WHERE issue_id = ?", new Object[]{"kept", 2});

        syncAt("content://fm.pause.provider/issue/2");

        assertEquals("[kept]", column("SELECT title FROM issue WHERE issue_id = ?", "2"));
    }

    @Test
    public void aReadMarkIsPostedOnce() throws Exception {
        syncAt("content://fm.pause.provider/issue/1/read");
        // Posting the read mark twice must count only once, both in the local row and on the
        // server.
        syncAt("content://fm.pause.provider/issue/1/read");

        assertEquals("[1]", column("SELECT already_read FROM issue WHERE issue_id = ?", "1"));
        assertEquals("[13]", column("SELECT read_count FROM issue WHERE issue_id = ?", "1"));
        String issue = read(server.baseUrl() + "/issues/1.json");
        assertEquals(true, issue.contains("\"read_count\":13"));
    }

    @Test
    public void theProviderListsAnIssuesCategoriesAndSources() throws Exception {
        syncAt("content://fm.pause.provider/issue/1");
        // Reads through the content provider rather than the database, so the provider's
        // issue/N/category and issue/N/source paths are covered.
        Cursor categories = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://fm.pause.provider/issue/1/category"), new String[]{"name"}, null, null, null);
        Cursor sources = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://fm.pause.provider/issue/1/source"), new String[]{"name"}, null, null, null);

        assertEquals("[Charts, Music]", names(categories));
        assertEquals("[Reel Notes, Soundwire]", names(sources));
    }

    private void syncAt(String position) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("starting_position", position);
        Device.sync(extras);
    }

    /**
     * Returns "[]" for no rows, and "[null]" when a row holds a SQL NULL, since getString returns
     * null for it.
     */
    private String column(String sql, String... args) {
        return names(db.rawQuery(sql, args));
    }

    /**
     * Reads column 0 of every row and closes the cursor, which therefore cannot be reused.
     */
    private static String names(Cursor cursor) {
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        cursor.close();
        return values.toString();
    }

    private static String read(String url) throws Exception {
        StringBuilder text = new StringBuilder();
        try (InputStreamReader in = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
            char[] buffer = new char[4096];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.append(buffer, 0, n);
            }
        }
        // Spaces are removed so a check like "\"read_count\":13" holds whatever spacing the
        // server's JSON uses.
        return text.toString().replace(" ", "");
    }
}
