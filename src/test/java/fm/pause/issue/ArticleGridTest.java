/*
 * Exercises the issue grid: a RecyclerView driven by ArticleLayoutManager and ArticleListAdapter,
 * laid out once empty, then given a tile template and 14 articles and laid out again. The checks
 * are that children appear in adapter order, that the full-width cover comes first and that no two
 * tiles overlap, at 2, 3 and 4 columns. Other tests scroll inside a tall cover and resize the
 * grid. The last test runs ArticleFilter over articles loaded by IssueRepositoryImpl from a real
 * database.
 */
package fm.pause.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;
import com.squareup.picasso.Picasso;
import com.squareup.sqlbrite.SqlBrite;

import fm.pause.issue.model.ArticleSummary;
import fm.pause.issue.query.IssueRepositoryImpl;
import fm.pause.layout.ArticleLayoutManager;
import fm.pause.layout.article.ArticleTemplate;
import fm.pause.layout.article.LayoutResolver;
import fm.pause.layout.article.TileSizeCache;
import fm.pause.provider.PauseDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArticleGridTest {
    /**
     * Tile shapes in order, split on spaces by ArticleTemplate, which is built with a
     * TileSizeCache for the column count.
     */
    private static final String TEMPLATE = "small_square vertical_rectangle small_square horizontal_rectangle "
            + "big_horizontal_rectangle small_square small_square vertical_rectangle horizontal_rectangle";

    @Test
    public void packsTilesWithoutOverlapCoverFirst() {
        for (int columns = 2; columns <= 4; columns++) {
            // 20000 high, so every tile fits and is laid out as a child.
            RecyclerView grid = grid(columns, 20000);

            assertEquals(14, grid.getChildCount());
            List<Rect> tiles = new ArrayList<>();
            for (int i = 0; i < grid.getChildCount(); i++) {
                View child = grid.getChildAt(i);
                assertEquals(i, grid.getChildAdapterPosition(child));
                tiles.add(new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom()));
            }
            // The cover spans the 840 width and is one column wide in height: 420 at 2 columns,
            // 280 at 3, 210 at 4.
            assertEquals(new Rect(0, 0, 840, 840 / columns), tiles.get(0));
            // Every pair is compared, so any overlap at any column count fails with both
            // rectangles in the message.
            for (int a = 0; a < tiles.size(); a++) {
                for (int b = a + 1; b < tiles.size(); b++) {
                    assertFalse(columns + " columns: " + tiles.get(a) + " overlaps " + tiles.get(b),
                            Rect.intersects(tiles.get(a), tiles.get(b)));
                }
            }
        }
    }

    @Test
    public void aTileTallerThanTheViewportStaysWhileItSpansIt() {
        // 4 columns: the cover is 210 high, and the 100 high viewport scrolled by 50 lies within it.
        RecyclerView grid = grid(4, 100);
        grid.scrollBy(0, 50);
        // Only the cover stays attached, shifted up by the 50 scrolled.
        assertEquals(1, grid.getChildCount());
        assertEquals(-50, grid.getChildAt(0).getTop());
    }

    @Test
    public void aResizedGridFillsItsNewSize() {
        // First laid out 840 by 100, then measured again at 600 by 20000; the data change makes
        // the second pass fill from scratch.
        RecyclerView grid = grid(3, 100);
        layOut(grid, 600, 20000);
        grid.getAdapter().notifyDataSetChanged();
        layOut(grid, 600, 20000);
        View cover = grid.getChildAt(0);
        // At 3 columns and 600 wide the cover is 600 by 200, so tile sizes follow the new width,
        // and all 14 tiles fit the taller view.
        assertEquals(new Rect(0, 0, 600, 200), new Rect(cover.getLeft(), cover.getTop(), cover.getRight(), cover.getBottom()));
        assertEquals(14, grid.getChildCount());
    }

    @Test
    public void filtersArticlesByCategoryOrSource() {
        PauseDatabaseHelper helper = new PauseDatabaseHelper(RuntimeEnvironment.getApplication(), "issue.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        // Article 1 has the Music category, 2 the Radio source, 3 neither; article 4 is in issue
        // 3, so loadArticles(2) returns only 1 to 3.
        insert(db, "category", "category_id", 1, "name", "Music");
        insert(db, "source", "source_id", 1, "name", "Radio");
        insert(db, "article", "article_id", 1, "issue_id", 2, "category_id", 1, "short_title", "a");
        insert(db, "article", "article_id", 2, "issue_id", 2, "source_id", 1, "short_title", "b");
        insert(db, "article", "article_id", 3, "issue_id", 2, "short_title", "c");
        insert(db, "article", "article_id", 4, "issue_id", 3, "category_id", 1, "short_title", "d");
        List<ArticleSummary> articles = new IssueRepositoryImpl(SqlBrite.create(helper)).loadArticles(2)
                .toBlocking().first();
        ArticleFilter filter = new ArticleFilter();

        // A null filter keeps all; a name matches a category or a source; an unknown name gives an
        // empty list.
        assertEquals("[1, 2, 3]", ids(filter.call(articles, null)));
        assertEquals("[1]", ids(filter.call(articles, "Music")));
        assertEquals("[2]", ids(filter.call(articles, "Radio")));
        assertEquals("[]", ids(filter.call(articles, "Film")));
    }

    /** A grid 840 wide of 14 articles, the template and the articles arriving after the first layout, as in the issue screen. */
    private static RecyclerView grid(int columns, int height) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ArticleSummary> articles = new ArrayList<>();
        for (int id = 1; id <= 14; id++) {
            articles.add(new ArticleSummary(id, "Title " + id, null, false, null, null, null, true));
        }
        RecyclerView grid = new RecyclerView(activity);
        ArticleLayoutManager layoutManager = new ArticleLayoutManager();
        ArticleListAdapter adapter = new ArticleListAdapter(new IssueViewState(), new Bus(ThreadEnforcer.ANY),
                new Picasso.Builder(activity).build());
        grid.setLayoutManager(layoutManager);
        grid.setAdapter(adapter);
        // This first pass runs with no template and no articles, so the grid is already laid out
        // when the data arrives.
        layOut(grid, 840, height);
        ArticleTemplate template = new ArticleTemplate(TEMPLATE, new TileSizeCache(columns), new LayoutResolver());
        // The template goes to both the layout manager and the adapter before the second pass
        // places the tiles.
        layoutManager.call(template);
        adapter.call(articles, template, null);
        layOut(grid, 840, height);
        return grid;
    }

    /**
     * EXACTLY specs make the RecyclerView take exactly width by height, as a fixed-size parent
     * would.
     */
    private static void layOut(RecyclerView grid, int width, int height) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, width, height);
    }

    /**
     * List.toString gives text like [1, 2, 3], which the filter test compares as a string.
     */
    private static String ids(List<ArticleSummary> articles) {
        List<Integer> ids = new ArrayList<>();
        for (ArticleSummary article : articles) {
            ids.add(article.id);
        }
        return ids.toString();
    }

    /**
     * pairs alternate column name and value; every value is stored as its String.valueOf text. An
     * odd count throws ArrayIndexOutOfBoundsException on the last name, and insertOrThrow makes a
     * failed insert fail the test.
     */
    private static void insert(SQLiteDatabase db, String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        db.insertOrThrow(table, null, values);
    }
}
