/*
 * Keeps a single playback notification in step with status events from an Otto bus. Each event
 * cancels any artwork load still running, then either removes the notification or starts a
 * NotificationTask, which reads the fields here through package access.
 */
package fm.pause.music.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import fm.pause.music.model.PlaybackStatus;
import fm.pause.music.service.NotificationBuilderProvider;

public class MusicNotificationController {
    final Context context;
    final NotificationManager notificationManager;
    final NotificationBuilderProvider notificationProvider;
    final Picasso picasso;
    private NotificationTask notificationTask;

    MusicNotificationController(Context context, NotificationManager notificationManager, NotificationBuilderProvider notificationProvider, Picasso picasso) {
        this.context = context;
        this.notificationManager = notificationManager;
        this.notificationProvider = notificationProvider;
        this.picasso = picasso;
    }

    @Subscribe
    public void onStatusUpdated(PlaybackStatus status) {
        if (notificationTask != null) {
            // Cancelling first keeps an older, slower task from posting a stale status over a
            // newer one, because a cancelled AsyncTask skips onPostExecute.
            notificationTask.cancel(true);
        }

        if (status.isStopped()) {
            // Id 1 is the same id NotificationTask posts under, so this removes that notification.
            notificationManager.cancel(1);
        } else {
            notificationTask = new NotificationTask(this, status);
            notificationTask.execute();
        }
    }
}
