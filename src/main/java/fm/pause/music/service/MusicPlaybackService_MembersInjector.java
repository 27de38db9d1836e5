package fm.pause.music.service;

import android.app.Service;

import com.squareup.a.b_2;

import fm.pause.music.MusicPlayerController;
import fm.pause.music.control.HeadsetReceiver;
import fm.pause.music.lock_screen.LockScreenManager;
import fm.pause.music.notification.MusicNotificationController;

/**
 * Fills the injected fields of MusicPlaybackService, which onCreate relies on.
 */
public final class MusicPlaybackService_MembersInjector implements a.a_2<MusicPlaybackService> {
	private final a.a_2<Service> serviceInjector;
	private final c.a.a_2<MusicPlayerController> playbackManagerProvider;
	private final c.a.a_2<MusicNotificationController> queueStoreProvider;
	private final c.a.a_2<b_2> busProvider;
	private final c.a.a_2<HeadsetReceiver> headsetReceiverProvider;
	private final c.a.a_2<LockScreenManager> lockScreenControllerProvider;

	public MusicPlaybackService_MembersInjector(
			final a.a_2<Service> serviceInjector,
			final c.a.a_2<MusicPlayerController> playbackManagerProvider,
			final c.a.a_2<MusicNotificationController> queueStoreProvider,
			final c.a.a_2<b_2> busProvider,
			final c.a.a_2<HeadsetReceiver> headsetReceiverProvider,
			final c.a.a_2<LockScreenManager> lockScreenControllerProvider
	) {
		// These asserts run only when assertions are enabled, so a null provider otherwise
		// surfaces later, at injection time.
		assert serviceInjector != null;
		this.serviceInjector = serviceInjector;
		assert playbackManagerProvider != null;
		this.playbackManagerProvider = playbackManagerProvider;
		assert queueStoreProvider != null;
		this.queueStoreProvider = queueStoreProvider;
		assert busProvider != null;
		this.busProvider = busProvider;
		assert headsetReceiverProvider != null;
		this.headsetReceiverProvider = headsetReceiverProvider;
		assert lockScreenControllerProvider != null;
		this.lockScreenControllerProvider = lockScreenControllerProvider;
	}

	public static a.a_2<MusicPlaybackService> create(
			final a.a_2<Service> serviceInjector,
			final c.a.a_2<MusicPlayerController> playbackManagerProvider,
			final c.a.a_2<MusicNotificationController> queueStoreProvider,
			final c.a.a_2<b_2> busProvider,
			final c.a.a_2<HeadsetReceiver> headsetReceiverProvider,
			final c.a.a_2<LockScreenManager> lockScreenControllerProvider
	) {
		return new MusicPlaybackService_MembersInjector(
				serviceInjector, playbackManagerProvider, queueStoreProvider, busProvider, headsetReceiverProvider, lockScreenControllerProvider
		);
	}

	/**
	 * Each provider's a() is called once per injection, in field order.
	 */
	@Override public void a(final MusicPlaybackService instance) {
		// A null target fails at once with an explicit message instead of partway through.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The Service-level injector runs before any MusicPlaybackService field is set.
		serviceInjector.a(instance);
		instance.playbackManager = this.playbackManagerProvider.a();
		instance.queueStore = this.queueStoreProvider.a();
		instance.bus = this.busProvider.a();
		instance.headsetReceiver = this.headsetReceiverProvider.a();
		instance.lockScreenController = this.lockScreenControllerProvider.a();
	}
}
