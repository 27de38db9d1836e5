/*
 * Turns each SqlBrite query emission into a list of tracks. It runs the query and maps every
 * cursor row in order through TrackCursorMapper, using the held context.
 */
package fm.pause.articles;

import android.content.Context;
import android.database.Cursor;

import com.squareup.sqlbrite.SqlBrite;

import rx.functions.Func1;

import fm.pause.music.playlist.Track;
import fm.pause.music.playlist.TrackCursorMapper;

import java.util.ArrayList;
import java.util.List;

public class ArticleCursorMapper implements Func1<SqlBrite.Query, List<Track>> {

    private final Context context;

    public ArticleCursorMapper(Context context) {
        this.context = context;
    }

    @Override
    public List<Track> call(SqlBrite.Query query) {
        Cursor cursor = query.run();
        try {
            List<Track> tracks = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                tracks.add(TrackCursorMapper.createFromCursor(cursor, context));
            }
            return tracks;
        } finally {
            cursor.close();
        }
    }
}
