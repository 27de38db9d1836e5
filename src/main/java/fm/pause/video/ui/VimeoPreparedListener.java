/*
 * Once the media player is prepared, this stores it on the VimeoView, seeks to the view's saved
 * position and reports the duration in milliseconds.
 */
package fm.pause.video.ui;

import android.media.MediaPlayer;

class VimeoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VimeoView view;

    VimeoPreparedListener(VimeoView view) {
        this.view = view;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        view.mediaPlayer = mp;
        mp.seekTo(view.savedPosition);
        view.listener.onVideoPrepared(mp.getDuration());
    }
}
