/*
 * Loads the playable tracks of one issue as an observable list.
 */
package fm.pause.articles;

import rx.Observable;

import fm.pause.music.playlist.Track;

import java.util.List;

public interface ArticleListQuery {
    Observable<List<Track>> loadTracks(int issueId);
}
