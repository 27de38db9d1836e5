/*
 * Opens a new database through PauseDatabaseHelper and reads sqlite_master to check the exact set
 * of tables and triggers it creates. It then checks the trigger's effect: deleting a magazine must
 * also delete the links that carry its magazine_id.
 */
package fm.pause.provider;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PauseDatabaseHelperTest {

    @Test
    public void createsEveryTableAndTheLinkTrigger() {
        SQLiteDatabase db = new PauseDatabaseHelper(RuntimeEnvironment.getApplication(), "schema.db")
                .getWritableDatabase();

        assertEquals(Arrays.asList("article", "article_part", "category", "collection", "collection_issue",
                "issue", "link", "magazine", "newsstand", "source", "video_track"), names(db, "table"));
        assertEquals(Arrays.asList("magazine_link_delete"), names(db, "trigger"));

        ContentValues magazine = new ContentValues();
        magazine.put("magazine_id", 7);
        magazine.put("title", "Monthly");
        db.insertOrThrow("magazine", null, magazine);
        ContentValues link = new ContentValues();
        link.put("magazine_id", 7);
        link.put("anchor", "Site");
        link.put("uri", "http://example.org");
        db.insertOrThrow("link", null, link);
        db.delete("magazine", "magazine_id = ?", new String[]{"7"});
        // The link row was never deleted directly, so an empty table shows the trigger removed it
        // along with magazine 7.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "link"));
        db.close();
    }

    /**
     * Lists object names of one type, sorted so the result can be compared to a fixed list.
     * SQLite's own sqlite_ entries and Android's android_metadata table are left out.
     */
    private static List<String> names(SQLiteDatabase db, String type) {
        List<String> names = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ?"
                + " AND name != ? ORDER BY name", new String[]{type, "sqlite_%", "android_metadata"});
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        return names;
    }
}
