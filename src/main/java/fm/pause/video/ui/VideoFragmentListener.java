package fm.pause.video.ui;

/**
 * Events a video fragment reports to its hosting activity; VimeoView requires its activity to
 * implement this interface.
 */
public interface VideoFragmentListener {
    void onVideoPrepared(int duration);

    void onVideoCompleted();

    void onVideoStopped();
}
