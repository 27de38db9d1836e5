/*
 * Error callback that returns false, which marks errors as unhandled, so MediaPlayer then calls
 * its completion listener.
 */
package fm.pause.video.ui;

import android.media.MediaPlayer;

class VimeoErrorListener implements MediaPlayer.OnErrorListener {
    final VimeoView view;

    VimeoErrorListener(VimeoView view) {
        this.view = view;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
