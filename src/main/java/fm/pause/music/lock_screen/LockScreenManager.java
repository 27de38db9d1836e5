/*
 * Publishes the current track and playback state to a media session, so the lock screen and media
 * buttons show and control playback. Otto delivers each PlaybackStatus to onStatusUpdated, which
 * stores it and cancels any artwork load still running. It then either deactivates the session,
 * when playback has stopped, or starts an ArtworkLoadTask that later calls updateMetadata. Session
 * callbacks and MusicCommandReceiver both turn controls into startService intents whose action
 * strings MusicPlaybackService handles; release ends the session.
 */
package fm.pause.music.lock_screen;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RemoteControlClient;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.DisplayMetrics;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import fm.pause.music.model.PlaybackStatus;
import fm.pause.music.service.MusicPlaybackService;

public class LockScreenManager {

  final Picasso picasso;
  /**
   * Screen size is read once at construction and used as the artwork resize target, so later
   * rotation does not change it.
   */
  final int screenHeight;
  final int screenWidth;

  private final MediaSessionCompat session;
  private PlaybackStatus state;
  private ArtworkLoadTask artworkTask;

  public LockScreenManager(final Context context, Picasso picasso) {
    this.picasso = picasso;
    DisplayMetrics display = context.getResources().getDisplayMetrics();
    screenHeight = display.heightPixels;
    screenWidth = display.widthPixels;

    String action = "fm.pause.ACTION_MEDIA_BUTTONS";
    Intent intent = new Intent(action);
    int flags = PendingIntent.FLAG_UPDATE_CURRENT;
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this action, updating
    // its extras rather than creating another.
    PendingIntent mbrIntent = PendingIntent.getBroadcast(context, 0, intent, flags);
    // On older platforms, media-button broadcasts are routed to this receiver component, which
    // maps key codes to the same commands.
    ComponentName receiverComponent = new ComponentName(context.getPackageName(), MusicCommandReceiver.class.getName());

    session = new MediaSessionCompat(context, "LockScreenManager", receiverComponent, mbrIntent);
    // Media keys and lock-screen buttons reach the session on API 21+; they become service
    // commands, as MusicCommandReceiver sends them.
    session.setCallback(new MediaSessionCompat.Callback() {
      @Override public void onPlay() { sendCommand(context, "resume"); }
      @Override public void onPause() { sendCommand(context, "pause"); }
      @Override public void onSkipToNext() { sendCommand(context, "next"); }
      @Override public void onSkipToPrevious() { sendCommand(context, "previous"); }
    });
  }

  static void sendCommand(Context context, String command) {
    Intent intent = new Intent(context, MusicPlaybackService.class);
    intent.setAction(command);
    context.startService(intent);
  }

  /**
   * Reads the stored state, so it depends on onStatusUpdated having set a non-null status with a
   * track before the artwork task finishes.
   */
  final void updateMetadata(Bitmap artwork) {
    MediaMetadataCompat metaData = new MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, state.track.artist)
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, state.track.title)
        .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, artwork)
        .build();

    session.setMetadata(metaData);

    long actions = PlaybackStateCompat.ACTION_PAUSE |
        PlaybackStateCompat.ACTION_PLAY |
        PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;

    // Playing maps to STATE_PLAYING; otherwise loading maps to STATE_BUFFERING and anything else
    // to STATE_PAUSED. For example, a status that is loading but not yet playing shows as
    // buffering.
    int playbackState = state.isPlaying() ? PlaybackStateCompat.STATE_PLAYING
        : (state.isLoading() ? PlaybackStateCompat.STATE_BUFFERING : PlaybackStateCompat.STATE_PAUSED);

    PlaybackStateCompat playbackStateCompat = new PlaybackStateCompat.Builder()
        .setState(playbackState, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f)
        .setActions(actions)
        .build();

    session.setPlaybackState(playbackStateCompat);

    // A RemoteControlClient is returned only where the compat session is backed by one; its
    // transport flags mirror the four session actions above.
    RemoteControlClient remoteControlClient = (RemoteControlClient) session.getRemoteControlClient();
    if (remoteControlClient != null) {
      int flags = RemoteControlClient.FLAG_KEY_MEDIA_PLAY |
          RemoteControlClient.FLAG_KEY_MEDIA_PAUSE |
          RemoteControlClient.FLAG_KEY_MEDIA_NEXT |
          RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS;
      remoteControlClient.setTransportControlFlags(flags);
    }
    // Flags and activation are set again on each update, which reactivates a session deactivated
    // by an earlier stop.
    session.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
    session.setActive(true);
  }

  public void release() {
    session.release();
  }

  @Subscribe
  public void onStatusUpdated(PlaybackStatus playbackStatus) {
    state = playbackStatus;

    // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so an older image load
    // cannot publish over newer metadata.
    if (artworkTask != null) {
      artworkTask.cancel(true);
    }

    if (playbackStatus.isStopped()) {
      // Stopping only deactivates the session; the last metadata stays set, and no new artwork
      // task starts.
      session.setActive(false);
    } else {
      artworkTask = new ArtworkLoadTask(this);
      // Title, artist and play state are not published until this image load finishes or fails.
      artworkTask.execute(playbackStatus.track.imageUrl);
    }
  }
}
