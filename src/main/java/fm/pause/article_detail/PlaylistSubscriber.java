/*
 * Receives the article's stream tracks on the main thread, stores them on the activity as a
 * LoopingPlaylist and posts that playlist on the bus.
 */
package fm.pause.article_detail;

import java.util.List;

import fm.pause.music.playlist.LoopingPlaylist;
import fm.pause.music.playlist.Track;

class PlaylistSubscriber implements rx.functions.Action1<List<Track>> {
    final ArticleDetailActivity activity;

    PlaylistSubscriber(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    public void onPlaylistLoaded(List<Track> tracks) {
        activity.playlist = new LoopingPlaylist(tracks);
        // Posting through the producer method sends the same event that subscribers registering
        // later will receive.
        activity.bus.post(activity.producePlaylistContext());
        // An empty list leaves the sliding player disabled, as onCreate set it.
        if (tracks.size() > 0) {
            activity.slidingContainer.setEnabled(true);
        }
    }

    @Override
    public void call(List<Track> value) {
        onPlaylistLoaded(value);
    }
}
