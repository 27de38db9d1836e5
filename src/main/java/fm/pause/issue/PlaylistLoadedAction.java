/*
 * Installs a loaded track list on the activity as a LoopingPlaylist, posts the activity's playlist
 * context on the event bus, then enables the music player container.
 */
package fm.pause.issue;

import java.util.List;

import fm.pause.music.playlist.LoopingPlaylist;
import fm.pause.music.playlist.Track;
import rx.functions.Action1;

class PlaylistLoadedAction implements Action1<List<Track>> {
  final IssueActivity activity;

  PlaylistLoadedAction(IssueActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(List<Track> playlist) {
    activity.playlistProvider = new LoopingPlaylist(playlist);

    activity.eventBus.post(activity.producePlaylistContext());

    // An empty list leaves the container's enabled state as it was.
    if (playlist.size() > 0) {
      activity.musicPlayerSlidingContainer.setEnabled(true);
    }
  }
}
