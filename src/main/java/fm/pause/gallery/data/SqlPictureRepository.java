/*
 * Builds the gallery query with SQLiteQueryBuilder and runs it through SqlBrite, which emits a new
 * list whenever the article_part table changes. Each picture entry is joined to two child rows of
 * the same table: its caption and its picture.
 */
package fm.pause.gallery.data;

import android.database.sqlite.SQLiteQueryBuilder;

import rx.Observable;

import java.util.List;

import fm.pause.gallery.Picture;

public class SqlPictureRepository implements PictureRepository {
    private final com.squareup.sqlbrite.SqlBrite database;

    public SqlPictureRepository(com.squareup.sqlbrite.SqlBrite database) {
        this.database = database;
    }

    @Override
    public Observable<List<Picture>> loadPictures(int articleId) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();

        // Each join matches children by parent_id and kind. LEFT keeps an entry that lacks either
        // child, leaving that column null.
        builder.setTables("article_part" + buildKindJoin("LEFT", "caption_t", "caption") + buildKindJoin("LEFT", "image_t", "picture"));

        String[] projection = new String[]{
                "article_part.article_part_id",
                columnAlias("caption_t", "value", "caption"),
                columnAlias("image_t", "image_url", "image_url")
        };

        // Returns only top-level entries (parent_id 0) of kind picture_entry for the bound article
        // id.
        String selection = "article_part.article_id = ? AND article_part.parent_id = 0 AND article_part.kind = 'picture_entry'";

        String sqlQuery = builder.buildQuery(projection, selection, null, null, null, null);

        return database.createQuery("article_part", sqlQuery, new String[]{String.valueOf(articleId)})
                .map(new CursorToPicturesMapper());
    }

    private String buildKindJoin(String joinType, String alias, String kind) {
        return " " + joinType + " JOIN article_part AS " + alias + " ON article_part.article_part_id = " +
                alias + ".parent_id AND " +
                alias + ".kind = '" + kind + "'";
    }

    private String columnAlias(String alias, String columnName, String aliasName) {
        return alias + "." + columnName + " AS " + aliasName;
    }
}
