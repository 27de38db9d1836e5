package fm.pause.articles;

import f.a_2;

import fm.pause.music.playlist.Track;

import java.util.List;

public interface ArticleListQuery {
    /**
     * Produces the playable tracks of the issue with this id.
     */
    a_2<List<Track>> loadArticles(int issueId);
}
