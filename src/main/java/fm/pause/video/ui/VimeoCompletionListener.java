/*
 * Forwards the media player's completion event to the listener held by the given VimeoView.
 */
package fm.pause.video.ui;

import android.media.MediaPlayer;

class VimeoCompletionListener implements MediaPlayer.OnCompletionListener {
    final VimeoView view;

    VimeoCompletionListener(VimeoView view) {
        this.view = view;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        view.listener.onVideoCompleted();
    }
}
