/*
 * Test helper that sets up the environment the app runs in under Robolectric. start() grants
 * permissions and gives the app its own ApplicationInfo. It also gives every media the same
 * length, binds the billing intent to a StandInStore and starts a RestServer at base_url. sync()
 * runs SyncService's adapter as the system would and pumps the main looper until it finishes.
 * waitFor and tracked poll while idling the looper. The remaining helpers read the next started
 * activity, the visible texts, or a PNG of the window.
 */
package fm.pause;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ComponentName;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.StandInStore;

import fm.pause.activity.SplashScreen;
import fm.pause.authentication.AccountHelper;
import fm.pause.server.RestServer;
import fm.pause.sync.SyncService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import org.json.JSONObject;

import java.io.File;
import java.net.BindException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Plays the device's part for the app under Robolectric: the app's server (the stand-in on
 * R.string.base_url), the store's billing service, the sync manager running the syncs the app
 * requests, the media player's lengths, and reading the screen.
 */
public final class Device {
    /**
     * Length reported for every media source, in milliseconds: 180000 ms is 180 seconds.
     */
    public static final int MEDIA_LENGTH_MS = 180000;

    /** The store's billing service, handed to the app's bind intent by {@link #start()}. */
    public static StandInStore store;

    private Device() {
    }

    /**
     * Starts the stand-in server where the app's base_url points, and gives every media a length.
     * The app's ApplicationInfo becomes its own copy, as on a device, where the package manager's
     * record is in another process: Mixpanel's flush interval check writes into its flags. The
     * manifest's permissions are granted, as at a targetSdk-22 app's install.
     */
    public static RestServer start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, read through GET_PERMISSIONS.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Object loadedApk = ReflectionHelpers.getField(app.getBaseContext(), "mPackageInfo");
        // Replaces the field with a copy, so writes to the app's flags no longer reach the package
        // manager's record.
        ReflectionHelpers.setField(loadedApk, "mApplicationInfo", new ApplicationInfo(app.getApplicationInfo()));
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                // The second argument is the preparation delay, 0, so preparing completes without
                // waiting.
                return new ShadowMediaPlayer.MediaInfo(MEDIA_LENGTH_MS, 0);
            }
        });
        store = new StandInStore();
        // The explicit package is needed; the binding is matched on this exact intent, action and
        // package together.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "StandInStore"), store);
        // Another test run on this machine may hold the port for a while: wait for it.
        for (long end = System.currentTimeMillis() + 600000; ; ) {
            try {
                return RestServer.start(app.getString(R.string.base_url));
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    /** Runs the last sync the app requested, through SyncService's adapter, with its extras. */
    public static void sync() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Account account = AccountHelper.buildAccount(app);
        // The extras of the last requested sync for this account and authority; null becomes an
        // empty Bundle so the adapter always gets one.
        Bundle extras = ShadowContentResolver.getStatus(account, "fm.pause.provider").syncExtras;
        sync(extras == null ? new Bundle() : extras);
    }

    public static void sync(Bundle extras) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SyncService service = Robolectric.buildService(SyncService.class).create().get();
        // Gets the adapter through the service's binder, the same path the system uses.
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(service.onBind(new Intent("android.content.SyncAdapter")));
        // A one-element array so the anonymous callback can store its result for the loop
        // condition.
        final SyncResult[] outcome = new SyncResult[1];
        // The last sync's thread may still be ending: the adapter then answers at once, and the
        // sync manager tries again.
        do {
            final CountDownLatch finished = new CountDownLatch(1);
            // The adapter takes sync requests from the system only.
            int appUid = Binder.getCallingUid();
            ShadowBinder.setCallingUid(Process.SYSTEM_UID);
            adapter.startSync(new ISyncContext.Stub() {
                @Override
                public void sendHeartbeat() {
                }

                @Override
                public void onFinished(SyncResult result) {
                    outcome[0] = result;
                    finished.countDown();
                }
            }, "fm.pause.provider", AccountHelper.buildAccount(app), extras);
            // Restored right after the call, so later binder checks in the test see the app's uid
            // again.
            ShadowBinder.setCallingUid(appUid);
            // Waits up to 60000 ms, polling every 20 ms and idling the main looper each time, so
            // main-thread work the sync posts still runs.
            long end = System.currentTimeMillis() + 60000;
            while (!finished.await(20, TimeUnit.MILLISECONDS)) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("sync did not finish");
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
        } while (outcome[0].syncAlreadyInProgress);
    }

    /** Runs the main looper until the condition holds, while background threads work. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 20000 ms; each round idles the main looper, then sleeps 20 ms so
        // background threads can progress.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle after the condition holds runs any main-thread work queued in the
        // meantime.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the splash with the given intent (the launcher's, or a deep link's VIEW intent), runs
     * the sync it requests, and returns the intent of the screen it moves on to.
     */
    public static Intent startFrom(Intent intent) throws Exception {
        // setup() runs the activity to resumed, so the splash has already requested its sync.
        final SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
        sync();
        // Uses isFinishing as the sign that the splash has moved on and started its next activity.
        waitFor(splash::isFinishing);
        return nextActivity();
    }

    /**
     * The properties of the named event (with that property value, when given) in Mixpanel's
     * local queue, waiting for its worker.
     */
    public static JSONObject tracked(String name, String property, String value) throws Exception {
        // Tries up to 100 times, 100 ms apart, so roughly 10 seconds, idling the main looper after
        // each try.
        Context context = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100; i++) {
            // The database file may not exist yet; the attempt is then just skipped.
            if (context.getDatabasePath("mixpanel").exists()) {
                // Opened read-only and closed on every attempt, so each try sees the latest rows.
                SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("mixpanel").getPath(), null,
                        SQLiteDatabase.OPEN_READONLY);
                try (Cursor cursor = db.rawQuery("SELECT data FROM events", null)) {
                    while (cursor.moveToNext()) {
                        JSONObject event = new JSONObject(cursor.getString(0));
                        JSONObject properties = event.getJSONObject("properties");
                        // With property null, the first event with the name matches. Otherwise the
                        // property's text must equal value, and optString gives "" for a missing
                        // property.
                        if (name.equals(event.getString("event"))
                                && (property == null || value.equals(properties.optString(property)))) {
                            return properties;
                        }
                    }
                } catch (SQLiteException notYetCreated) {
                    // Mixpanel's worker creates the file before its table.
                } finally {
                    db.close();
                }
            }
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        throw new AssertionError(name + " not queued");
    }

    /** The next activity the app started. */
    public static Intent nextActivity() {
        // Robolectric removes the intent it returns, so each call gives the next one; null means
        // none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Depth-first in child order, so texts come out top to bottom as laid out in the tree.
     */
    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped with its whole subtree, even visible children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so the list holds only views showing some text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Uses the laid-out size; a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates missing parent directories; mkdirs returns false when they already exist, which
        // is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
