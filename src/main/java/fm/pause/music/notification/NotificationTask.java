/*
 * Builds and posts the playback notification for one PlaybackStatus. doInBackground loads the
 * track artwork through Picasso on a worker thread. onPostExecute then runs on the main thread and
 * assembles the notification with previous, pause-or-play and next actions that send intents to
 * MusicPlaybackService. It posts the notification under id 1. A failed or skipped image load still
 * posts the notification, only without a large icon.
 */
package fm.pause.music.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import fm.pause.R;
import fm.pause.article_detail.ArticleDetailActivity;
import fm.pause.music.model.PlaybackStatus;
import fm.pause.music.playlist.Track;
import fm.pause.music.service.MusicPlaybackService;

import util.log.AppLog;

import java.io.IOException;

class NotificationTask extends AsyncTask<Void, Void, Bitmap> {
    final MusicNotificationController controller;
    private final PlaybackStatus status;

    public NotificationTask(MusicNotificationController controller, PlaybackStatus status) {
        this.controller = controller;
        this.status = status;
    }

    /**
     * All actions share request code 0 but stay distinct because PendingIntent matching compares
     * the intent action; FLAG_UPDATE_CURRENT refreshes an existing match.
     */
    private PendingIntent createActionIntent(String action) {
        Intent intent = new Intent(controller.context, MusicPlaybackService.class);
        intent.setAction(action);
        return PendingIntent.getService(controller.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    // Loads the track artwork at the size of a large notification icon.
    @Override
    protected Bitmap doInBackground(Void... params) {
        Track track = status.track;
        Bitmap bitmap = null;

        // A null or empty URL skips the load and leaves the bitmap null.
        if (!TextUtils.isEmpty(track.imageUrl)) {
            try {
                bitmap = controller.picasso.load(track.imageUrl)
                        .resizeDimen(android.R.dimen.notification_large_icon_width, android.R.dimen.notification_large_icon_height)
                        .centerCrop()
                        .get();
            } catch (IOException e) {
                // A load failure is only logged; the notification still appears without artwork.
                AppLog.d(e.getMessage());
            }
        }

        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showNotification(result);
    }

    protected void showNotification(Bitmap bitmap) {
        Notification.Builder builder = controller.notificationProvider.createBuilder();

        Track track = status.track;
        builder.setSmallIcon(R.drawable.notification_icon).setContentTitle(track.title).setContentText(track.artist).addAction(android.R.drawable.ic_media_previous, controller.context.getString(R.string.previous), createActionIntent("previous"));

        Intent i = new Intent(controller.context, ArticleDetailActivity.class);
        i.setData(ArticleDetailActivity.articleUri(track.articleId));
        // FLAG_CANCEL_CURRENT replaces any earlier intent so a tap opens the current track's
        // article.
        builder.setContentIntent(PendingIntent.getActivity(controller.context, 0, i, PendingIntent.FLAG_CANCEL_CURRENT));

        // The middle action toggles: pause unless already paused, otherwise a play button that
        // sends resume.
        if (!status.isPaused()) {
            builder.addAction(android.R.drawable.ic_media_pause, controller.context.getString(R.string.pause), createActionIntent("pause"));
        } else {
            builder.addAction(android.R.drawable.ic_media_play, controller.context.getString(R.string.play), createActionIntent("resume"));
        }

        // Ongoing only while playing, so a paused notification can be swiped away.
        builder.addAction(android.R.drawable.ic_media_next, controller.context.getString(R.string.next), createActionIntent("next")).setOngoing(status.isPlaying());

        // MediaStyle exists only from API 21; older versions keep the default style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setStyle(new Notification.MediaStyle());
        }

        builder.setLargeIcon(bitmap);
        controller.notificationManager.notify(1, builder.build());
    }
}
