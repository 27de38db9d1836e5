/*
 * Finds the AppInjector that the application context exposes as a system service under a fixed
 * name; isInjectorService matches that same name.
 */
package fm.pause.di;

import android.content.Context;

public final class Injectors {

    public static AppInjector getInjector(Context context) {
        return (AppInjector) context.getApplicationContext().getSystemService("fm.pause.injector");
    }

    public static boolean isInjectorService(String name) {
        return "fm.pause.injector".equals(name);
    }
}
