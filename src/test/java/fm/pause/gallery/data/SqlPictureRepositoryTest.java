/*
 * Checks SqlPictureRepository against a real PauseDatabaseHelper database named gallery.db, with
 * rows inserted straight into article_part. loadPictures(10) is read once, blocking. Only the
 * picture_entry parents of the requested article become pictures, in the order asserted. Each
 * picture takes its image URL from its picture child and its caption from its caption child.
 */
package fm.pause.gallery.data;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import com.squareup.sqlbrite.SqlBrite;

import fm.pause.gallery.Picture;
import fm.pause.provider.PauseDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SqlPictureRepositoryTest {

    @Test
    public void loadsTheArticlesPicturesWithTheirCaptions() {
        SqlBrite db = SqlBrite.create(new PauseDatabaseHelper(RuntimeEnvironment.getApplication(), "gallery.db"));
        part(db, 30, 0, 10, "picture_entry", null, null);
        part(db, 31, 30, 10, "picture", null, "http://img/a.jpg");
        part(db, 32, 30, 10, "caption", "First", null);
        part(db, 40, 0, 10, "picture_entry", null, null);
        part(db, 41, 40, 10, "picture", null, "http://img/b.jpg");
        // Entry 50 belongs to article 11, so it must be left out; entry 40 still counts, though it
        // has no caption child.
        part(db, 50, 0, 11, "picture_entry", null, null);

        // toBlocking().first() takes only the query's first emission and does not wait for later
        // changes.
        List<Picture> pictures = new SqlPictureRepository(db).loadPictures(10).toBlocking().first();

        assertEquals(2, pictures.size());
        assertEquals(30, pictures.get(0).articlePartId);
        assertEquals("http://img/a.jpg", pictures.get(0).imageUrl);
        assertEquals("First", pictures.get(0).caption);
        assertEquals(40, pictures.get(1).articlePartId);
    }

    /**
     * Writes one row through SqlBrite's insert; position and image size are not set here.
     */
    private static void part(SqlBrite db, int id, int parent, int article, String kind, String value, String imageUrl) {
        ContentValues values = new ContentValues();
        values.put("article_part_id", id);
        values.put("parent_id", parent);
        values.put("article_id", article);
        values.put("kind", kind);
        values.put("value", value);
        values.put("image_url", imageUrl);
        db.insert("article_part", values);
    }
}
