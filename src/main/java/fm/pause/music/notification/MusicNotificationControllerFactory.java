/*
 * Builds MusicNotificationController instances for Dagger from four providers, one per constructor
 * argument. newController calls each provider's get() at creation time, so every controller
 * receives whatever those providers return at that moment. Nothing is cached here, so each get()
 * builds a new controller. The factory sits in the controller's package because the controller's
 * constructor is package-private.
 */
package fm.pause.music.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.squareup.picasso.Picasso;

import fm.pause.music.service.NotificationBuilderProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MusicNotificationControllerFactory implements Factory<MusicNotificationController> {
    private final Provider<Context> contextProvider;
    private final Provider<NotificationManager> notificationManagerProvider;
    /**
     * Supplies the NotificationBuilderProvider given to the controller.
     */
    private final Provider<NotificationBuilderProvider> notificationProviderProvider;
    private final Provider<Picasso> picassoProvider;

    public MusicNotificationControllerFactory(Provider<Context> contextProvider,
                                              Provider<NotificationManager> notificationManagerProvider,
                                              Provider<NotificationBuilderProvider> notificationProviderProvider,
                                              Provider<Picasso> picassoProvider) {
        // These asserts are checked only when assertions are enabled at runtime; otherwise a null
        // provider is stored as is and fails at the first get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert notificationManagerProvider != null;
        this.notificationManagerProvider = notificationManagerProvider;
        assert notificationProviderProvider != null;
        this.notificationProviderProvider = notificationProviderProvider;
        assert picassoProvider != null;
        this.picassoProvider = picassoProvider;
    }

    /**
     * Static entry point that returns the instance typed only as the Factory interface.
     */
    public static Factory<MusicNotificationController> create(Provider<Context> contextProvider,
                                                              Provider<NotificationManager> notificationManagerProvider,
                                                              Provider<NotificationBuilderProvider> notificationProviderProvider,
                                                              Provider<Picasso> picassoProvider) {
        return new MusicNotificationControllerFactory(contextProvider, notificationManagerProvider, notificationProviderProvider, picassoProvider);
    }

    @Override
    public MusicNotificationController get() {
        // Delegates so that callers holding the concrete type can also build a controller through
        // newController.
        return newController();
    }

    public MusicNotificationController newController() {
        return new MusicNotificationController(contextProvider.get(), notificationManagerProvider.get(), notificationProviderProvider.get(), picassoProvider.get());
    }
}
