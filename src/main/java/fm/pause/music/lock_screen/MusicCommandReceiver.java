/*
 * Turns media-button broadcasts into MusicPlaybackService commands, using intents whose action is
 * the command string. It covers the same command set as LockScreenManager's session callbacks.
 */
package fm.pause.music.lock_screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import fm.pause.music.service.MusicPlaybackService;

public class MusicCommandReceiver extends BroadcastReceiver {

  private void sendCommand(Context context, String command) {
    Intent intent = new Intent(context, MusicPlaybackService.class);
    intent.setAction(command);
    context.startService(intent);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    KeyEvent key = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
    // Broadcasts that carry no key event are ignored.
    if (key == null) return;
    // Only react once the media key is released
    if (key.getAction() != KeyEvent.ACTION_UP) return;

    // PLAY_PAUSE sends "play_pause" for the service to toggle, and PLAY maps to "resume". Any
    // other key code, such as stop, sends nothing.
    switch (key.getKeyCode()) {
      case KeyEvent.KEYCODE_MEDIA_PAUSE:
        sendCommand(context, "pause");
        break;
      case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
        sendCommand(context, "play_pause");
        break;
      case KeyEvent.KEYCODE_MEDIA_NEXT:
        sendCommand(context, "next");
        break;
      case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
        sendCommand(context, "previous");
        break;
      case KeyEvent.KEYCODE_MEDIA_PLAY:
        sendCommand(context, "resume");
        break;
      default:
        break;
    }
  }
}
