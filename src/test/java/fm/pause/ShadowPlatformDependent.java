/*
 * Robolectric shadow that replaces RxJava's static resolveAndroidApiVersion with a method
 * returning 0, so no Build class is read.
 */
package fm.pause;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava looks up android.os.Build$VERSION through the system class loader, where the real
 * android-all class fails to initialise under Robolectric; answer "not Android" instead.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowPlatformDependent {
    @Implementation
    protected static int resolveAndroidApiVersion() {
        return 0;
    }
}
