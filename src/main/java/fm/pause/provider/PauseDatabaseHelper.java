/*
 * Defines and versions the app's local SQLite schema through Android's SQLiteOpenHelper. onCreate
 * builds the base tables, indexes and a delete trigger, then runs the same private migration steps
 * that onUpgrade uses, so fresh and upgraded databases end with the same columns and tables. The
 * migration steps add columns or tables and then null out cached etags on the rows they touch.
 * Most tables are keyed by a server-side id with ON CONFLICT REPLACE, so writing a row again
 * overwrites it instead of failing.
 */
package fm.pause.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PauseDatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Schema version passed to SQLiteOpenHelper; when a stored database reports a lower number,
	 * onUpgrade runs with that number as oldVersion and 5 as newVersion.
	 */
	private static final int VERSION = 5;

	public PauseDatabaseHelper(Context context, String name) {
		super(context, name, null, VERSION);
	}

    /**
     * Version 4 to 5 step; the two columns have no default, so rows that already exist read NULL
     * for them until written.
     */
    private void addIssueReadColumns(SQLiteDatabase database) {
    	database.execSQL("ALTER TABLE issue ADD COLUMN read_count INTEGER");
    	database.execSQL("ALTER TABLE issue ADD COLUMN already_read INTEGER");
    }

	/**
	 * Version 1 to 2 step; clearing etags after adding the column leaves no existing issue row
	 * holding its old etag value.
	 */
	private void addIssueGridTemplate(SQLiteDatabase database) {
			database.execSQL("ALTER TABLE issue ADD COLUMN grid_template TEXT");
			clearIssueEtags(database);
	}

	/**
	 * Version 2 to 3 step, with the same etag clearing as the grid template step.
	 */
	private void addIssuePublishedAt(SQLiteDatabase database) {
			database.execSQL("ALTER TABLE issue ADD COLUMN published_at INTEGER");
			clearIssueEtags(database);
	}

	/**
	 * Version 3 to 4 step; it alters newsstand, so the newsstand table must already exist, which
	 * onCreate ensures by calling this after createNewsstandTable.
	 */
	private void createCollectionTables(SQLiteDatabase database) {
			database.execSQL("ALTER TABLE newsstand ADD COLUMN spotlight_id INTEGER");

			// Because collection_collection_id is unique with REPLACE, inserting a collection
			// whose id is already stored deletes the old row and inserts the new one with a fresh
			// _id.
			database.execSQL("CREATE TABLE collection (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
					"collection_newsstand_id INTEGER NOT NULL," +
					"collection_collection_id INTEGER NOT NULL," +
					"collection_name TEXT NOT NULL," +
					"collection_position INTEGER NOT NULL," +
					" UNIQUE (collection_collection_id) ON CONFLICT REPLACE)");
			database.execSQL("CREATE INDEX collectioncollection_collection_id ON collection (collection_collection_id)");

			// Uniqueness covers the pair, so one issue can sit in several collections, but adding
			// issue 9 to collection 3 twice keeps a single row.
			database.execSQL("CREATE TABLE collection_issue (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
					"collection_issue_collection_id INTEGER NOT NULL," +
					"collection_issue_issue_id INTEGER NOT NULL," +
					"collection_issue_position INTEGER NOT NULL," +
					" UNIQUE (collection_issue_collection_id, collection_issue_issue_id) ON CONFLICT REPLACE)");
			database.execSQL("CREATE INDEX collection_issuecollection_issue_collection_id ON collection_issue (collection_issue_collection_id)");
			database.execSQL("CREATE INDEX collection_issuecollection_issue_issue_id ON collection_issue (collection_issue_issue_id)");

			clearNewsstandEtags(database);
	}

	/**
	 * Touches every issue row; on a freshly created, empty table it updates nothing.
	 */
	private void clearIssueEtags(SQLiteDatabase database) {
		String updateSql = "UPDATE issue SET etag = NULL";
		database.execSQL(updateSql);
	}

	private void clearNewsstandEtags(SQLiteDatabase database) {
		String updateSql = "UPDATE newsstand SET etag = NULL";
		database.execSQL(updateSql);
	}

	private void createVideoTrackTable(SQLiteDatabase database) {
        // Unique article_part_id makes this hold at most one video track per article part, and a
        // later insert for the same part replaces the earlier row.
        String sql = "CREATE TABLE video_track (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "article_part_id INTEGER NOT NULL," +
                "caption TEXT," +
                "stream_url TEXT," +
                "thumbnail_url TEXT," +
                "type TEXT," +
                "video_id TEXT," +
                " UNIQUE (article_part_id) ON CONFLICT REPLACE)";
        database.execSQL(sql);
        sql = "CREATE INDEX video_trackarticle_part_id ON video_track (article_part_id)";
        database.execSQL(sql);
    }

	public void createNewsstandTable(SQLiteDatabase database) {
		// Example: inserting newsstand_id 7 twice leaves one row, the second insert's values,
		// since REPLACE removes the conflicting row first.
		String sql = "CREATE TABLE newsstand (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"etag TEXT," +
				"newsstand_id INTEGER NOT NULL," +
				"title TEXT NOT NULL," +
				"about TEXT," +
				" UNIQUE (newsstand_id) ON CONFLICT REPLACE)";
		database.execSQL(sql);
		sql = "CREATE INDEX newsstandnewsstand_id ON newsstand (newsstand_id)";
		database.execSQL(sql);
	}

	public void createMagazineTable(SQLiteDatabase database) {
		String sql = "CREATE TABLE magazine (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"etag TEXT," +
				"magazine_id INTEGER NOT NULL," +
				"newsstand_id INTEGER," +
				"title TEXT NOT NULL," +
				"about TEXT," +
				"iap_id TEXT," +
				"image_url TEXT," +
				" UNIQUE (magazine_id) ON CONFLICT REPLACE)";
		database.execSQL(sql);
		sql = "CREATE INDEX magazinemagazine_id ON magazine (magazine_id)";
		database.execSQL(sql);
		sql = "CREATE INDEX magazinenewsstand_id ON magazine (newsstand_id)";
		database.execSQL(sql);
	}

	public void createLinkTable(SQLiteDatabase database) {
		// A link is unique on magazine id, anchor and uri together, so the same uri under two
		// anchors is stored as two rows.
		String sql = "CREATE TABLE link (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"magazine_id INTEGER NOT NULL," +
				"anchor TEXT," +
				"uri TEXT," +
				" UNIQUE (magazine_id,anchor,uri) ON CONFLICT REPLACE)";
		database.execSQL(sql);
		sql = "CREATE INDEX linkmagazine_id ON link (magazine_id)";
		database.execSQL(sql);
	}

	public void createIssueTable(SQLiteDatabase database) {

		// already_paid_for starts at 0 for rows that omit it; the magazine_id index supports
		// lookups of a magazine's issues.
		String sql = "CREATE TABLE issue (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"etag TEXT," +
				"issue_id INTEGER NOT NULL," +
				"magazine_id INTEGER," +
				"position INTEGER NOT NULL," +
				"title TEXT NOT NULL," +
				"short_about TEXT NOT NULL," +
				"about TEXT NOT NULL," +
				"image_url TEXT," +
				"price REAL," +
				"iap_id STRING," +
				"iap_developer_payload STRING," +
				"state STRING," +
				"already_paid_for INTEGER DEFAULT 0," +
				"UNIQUE (issue_id) ON CONFLICT REPLACE)";
		database.execSQL(sql);

		sql = "CREATE INDEX issuemagazine_id ON issue (magazine_id)";
		database.execSQL(sql);

		sql = "CREATE INDEX issueissue_id ON issue (issue_id)";
		database.execSQL(sql);
	}

	public void createArticleTable(SQLiteDatabase database) {
		// Indexes cover article_id and the three ids an article is grouped by: issue, source and
		// category.
		String sql = "CREATE TABLE article (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"article_id INTEGER NOT NULL," +
				"issue_id INTEGER NOT NULL," +
				"source_id INTEGER," +
				"category_id INTEGER," +
				"author TEXT," +
				"date TEXT," +
				"title TEXT," +
				"short_title TEXT," +
				"image_url TEXT," +
				"permalink_url TEXT," +
				"theme TEXT," +
				"position INTEGER," +
				"is_cover_story INTEGER," +
				"is_elsewhere INTEGER," +
				"free INTEGER," +
				"UNIQUE (article_id) ON CONFLICT REPLACE)";
		database.execSQL(sql);

		sql = "CREATE INDEX articlearticle_id ON article (article_id)";
		database.execSQL(sql);

		sql = "CREATE INDEX articleissue_id ON article (issue_id)";
		database.execSQL(sql);

		sql = "CREATE INDEX articlesource_id ON article (source_id)";
		database.execSQL(sql);

		sql = "CREATE INDEX articlecategory_id ON article (category_id)";
		database.execSQL(sql);
	}

	public void createSourceTable(SQLiteDatabase database) {
		String sql = "CREATE TABLE source (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"source_id INTEGER NOT NULL," +
				"name TEXT," +
				"image_url TEXT," +
				"UNIQUE (source_id) ON CONFLICT REPLACE)";
		database.execSQL(sql);
		
		sql = "CREATE INDEX sourcesource_id ON source (source_id)";
		database.execSQL(sql);
	}

	public void createCategoryTable(SQLiteDatabase database) {
		String sql = "CREATE TABLE category (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"category_id INTEGER NOT NULL," +
				"name TEXT," +
				"color TEXT," +
				"UNIQUE (category_id) ON CONFLICT REPLACE)";
		database.execSQL(sql);
		
		sql = "CREATE INDEX categorycategory_id ON category (category_id)";
		database.execSQL(sql);
	}

	public void createArticlePartTable(SQLiteDatabase database) {
		String sql = "CREATE TABLE article_part (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"article_part_id INTEGER NOT NULL," +
				"parent_id INTEGER NOT NULL," +
				"article_id INTEGER NOT NULL," +
				"value TEXT," +
				"kind TEXT," +
				"position INTEGER," +
				"image_url TEXT," +
				"image_width INTEGER," +
				"image_height INTEGER," +
						"UNIQUE (article_part_id) ON CONFLICT REPLACE)";
		database.execSQL(sql);
		
		sql = "CREATE INDEX article_partarticle_part_id ON article_part (article_part_id)";
		database.execSQL(sql);
		
		sql = "CREATE INDEX article_partparent_id ON article_part (parent_id)";
		database.execSQL(sql);
		
		sql = "CREATE INDEX article_partarticle_id ON article_part (article_id)";
		database.execSQL(sql);
	}

	/**
	 * Keeps link rows from outliving their magazine, matching on the server-side magazine_id
	 * column, not _id.
	 */
	public void createMagazineLinkDeleteTrigger(SQLiteDatabase database) {
		// This trigger handles deleting links whenever a magazine is deleted.
		String sql = "CREATE TRIGGER magazine_link_delete AFTER DELETE ON magazine BEGIN " +
						"DELETE FROM link " +
						" WHERE link.magazine_id=old.magazine_id; END;";
		database.execSQL(sql);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		// Order matters: the trigger references magazine and link, so both tables must exist
		// before it is created.
		createNewsstandTable(database);
		createMagazineTable(database);
		createLinkTable(database);
		createIssueTable(database);
		createArticleTable(database);
		createSourceTable(database);
		createCategoryTable(database);
		createArticlePartTable(database);
        createVideoTrackTable(database);
        createMagazineLinkDeleteTrigger(database);
		// Fresh databases replay the version 2 to 5 steps in version order, ending with the same
		// schema an upgrade produces.
		addIssueGridTemplate(database);
		addIssuePublishedAt(database);
		createCollectionTables(database);
		addIssueReadColumns(database);
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		// Each step falls through so older databases receive every later upgrade.
		switch(oldVersion) {
			case 1:
				addIssueGridTemplate(database);
			case 2:
				addIssuePublishedAt(database);
			case 3:
				createCollectionTables(database);
			case 4:
				addIssueReadColumns(database);
				break;
		}
	}

}
