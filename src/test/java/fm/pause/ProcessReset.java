/*
 * Before each test's application is created, resets static state that would otherwise carry over
 * through reflection, in a fixed order. It nulls Parse's queue field, resets the ParseCorePlugins
 * singleton and the ParsePlugins registry, empties the logger's tree list and sets ButterKnife's
 * enabled flag back to true. Each class, field and method is looked up by name, so a rename in any
 * of those libraries stops every test at setup.
 */
package fm.pause;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Each test starts the app as a new process would. Robolectric keeps one class loader for many
 * tests, so Parse, which may be initialised once per process, forgets its set-up, the app's
 * logger its planted trees, and ButterKnife's click debouncing (re-enabled by a message the last
 * test's looper never ran) is on again, before the next application is created.
 */
public class ProcessReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Field queue = Class.forName("com.parse.Parse").getDeclaredField("eventuallyQueue");
            queue.setAccessible(true);
            // The field is static, so the receiver is null and the value written is null as well.
            queue.set(null, null);
            Class<?> corePlugins = Class.forName("com.parse.ParseCorePlugins");
            Method instance = corePlugins.getDeclaredMethod("getInstance");
            Method coreReset = corePlugins.getDeclaredMethod("reset");
            Method pluginsReset = Class.forName("com.parse.ParsePlugins").getDeclaredMethod("reset");
            instance.setAccessible(true);
            coreReset.setAccessible(true);
            pluginsReset.setAccessible(true);
            // getInstance is static and is invoked with a null receiver; reset is then called on
            // the instance it returns.
            coreReset.invoke(instance.invoke(null));
            pluginsReset.invoke(null);
            Field trees = Class.forName("util.log.AppLog").getDeclaredField("trees");
            trees.setAccessible(true);
            ((java.util.List<?>) trees.get(null)).clear();
            Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            // Any lookup or access failure fails the run at once rather than letting the next test
            // start on stale state.
            throw new AssertionError(e);
        }
    }
}
