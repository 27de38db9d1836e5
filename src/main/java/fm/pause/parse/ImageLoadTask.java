/*
 * Fetches one remote image as a Bitmap on an AsyncTask background thread, using an injected
 * Picasso, sized for a notification large icon.
 */
package fm.pause.parse;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.squareup.picasso.Picasso;

import java.io.IOException;

public class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

  private final Picasso picasso;

  public ImageLoadTask(Picasso picasso) {
    this.picasso = picasso;
  }

  /**
   * Reads only args[0]. Picasso's get() loads synchronously, which is why this runs from
   * doInBackground. The image is resized to the platform large-icon dimensions and center-cropped
   * to fill them, and an IOException is logged and yields null.
   */
  protected Bitmap loadBitmap(String... args) {
    String imageUrl = args[0];

    Bitmap remotePicture;

    try {
      remotePicture = picasso.load(imageUrl)
          .resizeDimen(android.R.dimen.notification_large_icon_width, android.R.dimen.notification_large_icon_height)
          .centerCrop()
          .get();
    } catch (IOException e) {
      util.log.AppLog.e(e, e.getMessage());
      remotePicture = null;
    }

    return remotePicture;
  }

  @Override
  protected Bitmap doInBackground(String... params) {
    return loadBitmap(params);
  }
}
