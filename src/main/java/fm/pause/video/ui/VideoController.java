package fm.pause.video.ui;

/**
 * Playback commands that VideoPlayerActivity sends to whichever video fragment is current, such as
 * VimeoView.
 */
public interface VideoController {
    void start();

    void pause();

    void seekTo(int position);

    int getCurrentPosition();
}
