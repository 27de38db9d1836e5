/*
 * Immutable pair of a playback state and its track, posted on the bus on every change. Instances
 * come only from the four factories. The stopped status always has a null track, and the others
 * keep whatever track they are given. Each factory passes a fixed state, so exactly one of the is
 * methods returns true.
 */
package fm.pause.music.model;

import fm.pause.music.playlist.Track;

public class PlaybackStatus {

    public final PlaybackState state;
    public final Track track;

    private PlaybackStatus(PlaybackState state, Track track){
        this.state = state;
        this.track = track;
    }

    public static PlaybackStatus stopped(){
        return new PlaybackStatus(PlaybackState.STOP, null);
    }

    public static PlaybackStatus playing(Track track){
        return new PlaybackStatus(PlaybackState.PLAY, track);
    }

    public static PlaybackStatus paused(Track track){
        return new PlaybackStatus(PlaybackState.PAUSE, track);
    }

    public static PlaybackStatus loading(Track track){
        return new PlaybackStatus(PlaybackState.LOADING, track);
    }

    public boolean isPlaying(){
        return state == PlaybackState.PLAY;
    }

    public boolean isPaused() {
        return state == PlaybackState.PAUSE;
    }

    public boolean isLoading(){
        return state == PlaybackState.LOADING;
    }

    public boolean isStopped(){
        return state == PlaybackState.STOP;
    }
}
