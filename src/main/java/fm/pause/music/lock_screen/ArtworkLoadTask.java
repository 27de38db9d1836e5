/*
 * Loads lock-screen artwork off the main thread. doInBackground fetches the first URL
 * synchronously with Picasso, resized to the manager's screen size and center-cropped.
 * onPostExecute then passes the bitmap, or null, to manager.updateMetadata on the main thread.
 */
package fm.pause.music.lock_screen;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.IOException;

import util.log.AppLog;

class ArtworkLoadTask extends AsyncTask<String, Object, Bitmap> {

  final LockScreenManager manager;

  ArtworkLoadTask(LockScreenManager manager) {
    this.manager = manager;
  }

  protected Bitmap loadArtwork(String... strings) {
    String uri = strings[0];
    Bitmap artwork = null;

    try {
      artwork = manager.picasso
          .load(uri)
          .resize(manager.screenWidth, manager.screenHeight)
          .centerCrop()
          .get();
    } catch (IOException | OutOfMemoryError e) {
      AppLog.e(e, e.getMessage());
    }

    return artwork;
  }

  protected void deliverArtwork(Bitmap artwork) {
    manager.updateMetadata(artwork);
  }

  @Override protected Bitmap doInBackground(String... params) {
    return loadArtwork(params);
  }

  @Override protected void onPostExecute(Bitmap artwork) {
    deliverArtwork(artwork);
  }
}
