package fm.pause.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1.0 looks up android.os.Build$VERSION through the system class loader, which under the
 * test runner holds the uninstrumented android-all whose static init fails; this answers "not
 * Android" (the JVM defaults) instead. Use with instrumentedPackages = "rx.internal.util".
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowRxPlatform {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        return 0;
    }
}
