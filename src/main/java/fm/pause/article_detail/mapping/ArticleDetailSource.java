/*
 * Contract for loading an article's header record, its playable tracks and its body parts as
 * observables keyed by article id.
 */
package fm.pause.article_detail.mapping;

import fm.pause.article_detail.model.ArticleRecord;
import fm.pause.article_detail.model.parts.PositionedItem;
import fm.pause.music.playlist.Track;

import java.util.List;

public interface ArticleDetailSource {
  rx.Observable<ArticleRecord> getArticle(int articleId);
  rx.Observable<List<Track>> getStreams(int articleId);
  rx.Observable<List<PositionedItem>> getParts(int articleId);
}
