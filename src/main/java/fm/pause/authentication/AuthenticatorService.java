/*
 * Android service that hands out the binder of a SyncAuthenticator created in onCreate, which the
 * system calls before onBind.
 */
package fm.pause.authentication;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AuthenticatorService extends Service {
    private SyncAuthenticator authenticator;

    @Override
    public IBinder onBind(final Intent intent) {
        // Depends on onCreate having set authenticator.
        return authenticator.getIBinder();
    }

    @Override
    public void onCreate() {
        authenticator = new SyncAuthenticator(this);
    }
}
