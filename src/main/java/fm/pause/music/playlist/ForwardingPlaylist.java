/*
 * Passes every Playlist call on to a delegate that can be swapped. Whenever a PlaylistEvent is
 * delivered to it, the event's playlist becomes the delegate, so later next, previous and
 * getTracks calls answer from that one.
 */
package fm.pause.music.playlist;

import com.squareup.otto.Subscribe;

import fm.pause.music.model.PlaylistEvent;

import java.util.List;

public class ForwardingPlaylist implements Playlist {

    private Playlist delegate;

    public ForwardingPlaylist(Playlist delegate) {
        this.delegate = delegate;
    }

    @Override
    public Track next(Track track) {
        return delegate.next(track);
    }

    @Override
    public List<Track> getTracks() {
        return delegate.getTracks();
    }

    @Override
    public Track previous(Track track) {
        return delegate.previous(track);
    }

    @Subscribe
    public void onPlaylistContextChanged(PlaylistEvent event) {
        delegate = event.playlist;
    }
}
