/*
 * Fills the five injected fields of MusicPlaybackService from Dagger providers, after first
 * running the injector for its Service superclass. An instance holds one Provider per field, and
 * create is a static shortcut for the constructor. Each injectMembers call asks every provider
 * again, so whether the service gets shared or fresh objects depends on how those providers are
 * bound.
 */
package fm.pause.music.service;

import android.app.Service;

import com.squareup.otto.Bus;

import fm.pause.music.MusicPlayerController;
import fm.pause.music.control.HeadsetReceiver;
import fm.pause.music.lock_screen.LockScreenManager;
import fm.pause.music.notification.MusicNotificationController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MusicPlaybackService_MembersInjector implements MembersInjector<MusicPlaybackService> {
	private final MembersInjector<Service> serviceInjector;
	private final Provider<MusicPlayerController> playbackManagerProvider;
	private final Provider<MusicNotificationController> notificationControllerProvider;
	private final Provider<Bus> busProvider;
	private final Provider<HeadsetReceiver> headsetReceiverProvider;
	private final Provider<LockScreenManager> lockScreenControllerProvider;

	public MusicPlaybackService_MembersInjector(
			final MembersInjector<Service> serviceInjector,
			final Provider<MusicPlayerController> playbackManagerProvider,
			final Provider<MusicNotificationController> notificationControllerProvider,
			final Provider<Bus> busProvider,
			final Provider<HeadsetReceiver> headsetReceiverProvider,
			final Provider<LockScreenManager> lockScreenControllerProvider
	) {
		// These asserts check for null only when the JVM runs with assertions enabled.
		assert serviceInjector != null;
		this.serviceInjector = serviceInjector;
		assert playbackManagerProvider != null;
		this.playbackManagerProvider = playbackManagerProvider;
		assert notificationControllerProvider != null;
		this.notificationControllerProvider = notificationControllerProvider;
		assert busProvider != null;
		this.busProvider = busProvider;
		assert headsetReceiverProvider != null;
		this.headsetReceiverProvider = headsetReceiverProvider;
		assert lockScreenControllerProvider != null;
		this.lockScreenControllerProvider = lockScreenControllerProvider;
	}

	public static MembersInjector<MusicPlaybackService> create(
			final MembersInjector<Service> serviceInjector,
			final Provider<MusicPlayerController> playbackManagerProvider,
			final Provider<MusicNotificationController> notificationControllerProvider,
			final Provider<Bus> busProvider,
			final Provider<HeadsetReceiver> headsetReceiverProvider,
			final Provider<LockScreenManager> lockScreenControllerProvider
	) {
		return new MusicPlaybackService_MembersInjector(
				serviceInjector, playbackManagerProvider, notificationControllerProvider, busProvider, headsetReceiverProvider, lockScreenControllerProvider
		);
	}

	/**
	 * Each provider's get() is called once per injection, in field order.
	 */
	@Override public void injectMembers(final MusicPlaybackService instance) {
		// A null service is rejected up front with a clear message instead of failing on the first
		// field write.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Members declared for Service are injected before this class's own fields.
		serviceInjector.injectMembers(instance);
		// The service's fields are package-private, which is why this class lives in the same
		// package and assigns them directly. With the order below, playbackManager is set before
		// bus.
		instance.playbackManager = this.playbackManagerProvider.get();
		instance.notificationController = this.notificationControllerProvider.get();
		instance.bus = this.busProvider.get();
		instance.headsetReceiver = this.headsetReceiverProvider.get();
		instance.lockScreenController = this.lockScreenControllerProvider.get();
	}
}
