/*
 * Background Android service that hosts music playback. On creation it has its collaborators
 * injected, registers them on an Otto event bus and listens for headset broadcasts. Start commands
 * turn intent actions into bus events. Destruction undoes the registrations and stops playback.
 * Binding is not supported, since onBind returns null.
 */
package fm.pause.music.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.squareup.otto.Bus;

import fm.pause.PauseApplication;
import fm.pause.music.MusicPlayerController;
import fm.pause.music.control.HeadsetReceiver;
import fm.pause.music.lock_screen.LockScreenManager;
import fm.pause.music.model.PauseEvent;
import fm.pause.music.model.PlaybackCompleteEvent;
import fm.pause.music.model.PreviousEvent;
import fm.pause.music.model.ResumeEvent;
import fm.pause.music.model.StopEvent;
import fm.pause.music.notification.MusicNotificationController;

public class MusicPlaybackService extends Service {
	MusicPlayerController playbackManager;
	MusicNotificationController notificationController;
	Bus bus;
	HeadsetReceiver headsetReceiver;
	LockScreenManager lockScreenController;

	@Override public IBinder onBind(Intent intent) {
		return null;
	}

	@Override public void onCreate() {
		super.onCreate();
		((PauseApplication) getApplication()).getInjector().inject(this);
		// Every field used from here on is filled by the injector call just above, so that call
		// has to stay first.
		bus.register(notificationController);
		bus.register(playbackManager.getPlaylist());
		bus.register(playbackManager.getFocusListener());
		bus.register(playbackManager);
		bus.register(headsetReceiver);
		bus.register(lockScreenController);
		// Paired with unregisterReceiver, which runs first in onDestroy.
		registerReceiver(headsetReceiver, HeadsetReceiver.createFilter());
	}

	@Override public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(headsetReceiver);
		bus.unregister(headsetReceiver);
		bus.unregister(playbackManager.getPlaylist());
		bus.unregister(playbackManager.getFocusListener());
		// Stop runs after the playlist and focus listener have gone through bus.unregister but before the
		// player itself does.
		playbackManager.stop(new StopEvent());
		bus.unregister(playbackManager);
		bus.unregister(notificationController);
		bus.unregister(lockScreenController);
		// Released last, once it no longer receives bus events.
		lockScreenController.release();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		// Playback controls arrive as intent actions and are forwarded to the bus as events
		if (intent != null && intent.getAction() != null) {
			// Actions not listed here fall through the switch and post nothing.
			switch (intent.getAction()) {
			case "pause":
				bus.post(new PauseEvent());
				break;
			case "play_pause": {
				// The toggle decides from the current status: if playing, it posts pause,
				// otherwise it posts resume.
				if (playbackManager.produceCurrentStatus().isPlaying()) {
					bus.post(new PauseEvent());
				} else {
					bus.post(new ResumeEvent());
				}
				break;
			}
			case "next":
				// "next" is announced with the same event as a track finishing.
				bus.post(new PlaybackCompleteEvent());
				break;
			case "previous":
				bus.post(new PreviousEvent());
				break;
			case "resume":
				bus.post(new ResumeEvent());
				break;
			}
		}
		// START_STICKY asks Android to recreate the service after it is killed. The recreated
		// service may get a null intent, which the check above allows for.
		return START_STICKY;
	}
}
