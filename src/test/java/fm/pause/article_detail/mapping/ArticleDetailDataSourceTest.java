/*
 * Runs ArticleDetailDataSource over a database of its own, filled in setUp with one magazine,
 * issue, source and category. It adds article 10, which references all of them, and article 11,
 * which references only the issue. getArticle must join the source, category, issue and magazine
 * names and the link part's URL, must still find an article without a source, and must emit null
 * for an unknown id. getStreams must turn stream entries into tracks and drop an entry that has no
 * URL child. Each query is read with toBlocking().first(), so only the first emission is checked.
 */
package fm.pause.article_detail.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Context;

import com.squareup.sqlbrite.SqlBrite;

import fm.pause.article_detail.model.ArticleRecord;
import fm.pause.music.playlist.Track;
import fm.pause.provider.PauseDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailDataSourceTest {
    private Context context;
    private SqlBrite db;
    private ArticleDetailDataSource source;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // A separate database name keeps these rows apart from the app's own database.
        db = SqlBrite.create(new PauseDatabaseHelper(context, "articles.db"));
        source = new ArticleDetailDataSource(db, context);
        insert("magazine", "magazine_id", 1, "title", "Monthly");
        insert("issue", "issue_id", 5, "magazine_id", 1, "position", 0, "title", "May",
                "short_about", "", "about", "");
        insert("source", "source_id", 3, "name", "Daily", "image_url", "http://img/src.png");
        insert("category", "category_id", 4, "name", "Music");
        insert("article", "article_id", 10, "issue_id", 5, "source_id", 3, "category_id", 4,
                "title", "Sound", "author", "Ann");
        insert("article", "article_id", 11, "issue_id", 5, "title", "Alone");
    }

    @Test
    public void articleRecordJoinsItsSourceAndIsFoundWithoutOne() {
        // A top-level part of kind link at position 9 supplies the article's linkUrl.
        part(90, 0, 10, "link", "http://www.daily.example/sound", 9);

        ArticleRecord full = source.getArticle(10).toBlocking().first();
        assertEquals("Daily", full.sourceName);
        assertEquals("Music", full.categoryName);
        assertEquals("May", full.issueTitle);
        assertEquals("Monthly", full.magazineTitle);
        assertEquals("http://www.daily.example/sound", full.linkUrl);

        // Article 11 has no source, category or link part, yet is still returned, with those
        // fields null.
        ArticleRecord bare = source.getArticle(11).toBlocking().first();
        assertEquals("Alone", bare.title);
        assertNull(bare.sourceName);
        assertNull(bare.linkUrl);
        assertNull(source.getArticle(12).toBlocking().first());
    }

    @Test
    public void streamsBecomeTracksWithVideoUrlsPlayedFromTheAssetsHost() {
        // Entry 20 has a URL child and an artist child; entry 25 has no children.
        part(20, 0, 10, "stream_entry", null, 1);
        part(21, 20, 10, "stream_url", "https://youtube.com/watch?v=x", 0);
        part(22, 20, 10, "metadata_artist", "Band", 0);
        part(25, 0, 10, "stream_entry", null, 2);

        List<Track> tracks = source.getStreams(10).toBlocking().first();

        // One track, because entry 25 has no stream_url and is left out.
        assertEquals(1, tracks.size());
        Track track = tracks.get(0);
        // The track URL is rebuilt from the id of the URL part, 21, on the assets host, not taken
        // from the stored link.
        assertEquals("http://127.0.0.1:8765/article_parts/21/audio.mp3", track.url);
        assertEquals("Band", track.artist);
        assertEquals("Sound", track.articleTitle);
        // The track keeps the id of its entry, 20, not of the URL part.
        assertEquals(20, track.articlePartId);
    }

    /**
     * A parent of 0 marks a top-level part; position orders the parts.
     */
    private void part(int id, int parent, int article, String kind, String value, int position) {
        insert("article_part", "article_part_id", id, "parent_id", parent, "article_id", article,
                "kind", kind, "value", value, "position", position);
    }

    /**
     * Takes alternating column names and values. Integers are stored as integers, and everything
     * else, null included, goes through the String overload, so a null value stores SQL NULL.
     */
    private void insert(String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value instanceof Integer) {
                values.put((String) pairs[i], (Integer) value);
            } else {
                values.put((String) pairs[i], (String) value);
            }
        }
        db.insert(table, values);
    }
}
