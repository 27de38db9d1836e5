package fm.pause.article_detail.mapping;

import fm.pause.article_detail.model.ArticleRecord;
import fm.pause.article_detail.model.parts.PositionedItem;
import fm.pause.music.playlist.Track;

import java.util.List;

/**
 * Looks up an article, its streams and its body parts by article id.
 */
public interface ArticleDetailSource {
  f.a_2<ArticleRecord> getArticle(int articleId);
  f.a_2<List<Track>> getStreams(int articleId);
  f.a_2<List<PositionedItem>> getParts(int articleId);
}
