/*
 * Customizes push notifications. getLargeIcon downloads an image named in the push payload and
 * blocks until it arrives. getNotification builds a notification only when the user's preference
 * allows it. imageTask is filled by the application injector at the start of getLargeIcon, so it
 * is null until that call.
 */
package fm.pause.parse;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.parse.ParsePushBroadcastReceiver;

import fm.pause.PauseApplication;
import fm.pause.R;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class PausePushBroadcastReceiver extends ParsePushBroadcastReceiver {

  ImageLoadTask imageTask;

  /**
   * Reads the JSON string in the "com.parse.Data" extra and returns its "image_url". Unparsable
   * data or a missing field is logged and gives null.
   */
  private String getImageUrl(Intent intent) {
    try {
      String data = intent.getExtras().getString("com.parse.Data");
      JSONObject json = new JSONObject(data);
      return json.getString("image_url");
    } catch (JSONException e) {
      util.log.AppLog.e(e, e.getMessage());
    }
    return null;
  }

  private void injectDependencies(Context context) {
    // The application context must be a PauseApplication, or this cast throws ClassCastException.
    PauseApplication app = (PauseApplication) context.getApplicationContext();
    app.getInjector().inject(this);
  }

  @Override
  protected Bitmap getLargeIcon(Context context, Intent intent) {
    // Injection comes first so that imageTask is set before execute is called below.
    injectDependencies(context);
    String imageUrl = getImageUrl(intent);
    Bitmap remotePicture = null;
    if (!TextUtils.isEmpty(imageUrl)) {
      try {
        // execute starts the task on a background thread, and get() waits here for its Bitmap.
        // Interruption or a failure inside the task is logged and leaves the icon null.
        remotePicture = imageTask.execute(new String[]{imageUrl}).get();
      } catch (InterruptedException | ExecutionException e) {
        util.log.AppLog.e(e, e.getMessage());
      }
    }
    return remotePicture;
  }

  @Override
  protected Notification getNotification(Context context, Intent intent) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    String notificationsKey = context.getString(R.string.pref_receive_notifications_key);
    // When the preference was never saved, the default comes from a boolean resource.
    boolean receiveNotifications = prefs.getBoolean(notificationsKey, context.getResources().getBoolean(R.bool.pref_receive_notification_default));
    // With notifications off, null is returned in place of the notification super would build.
    return receiveNotifications ? super.getNotification(context, intent) : null;
  }
}
