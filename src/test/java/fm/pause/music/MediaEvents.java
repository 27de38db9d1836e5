package fm.pause.music;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Reads the media screens' analytics events from Mixpanel's local queue. */
public final class MediaEvents {
    private MediaEvents() {
    }

    /** Waits for Mixpanel's worker to queue an event of that name; returns its properties. */
    public static JSONObject waitFor(String name) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100; i++) {
            if (context.getDatabasePath("mixpanel").exists()) {
                SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("mixpanel").getPath(),
                        null, SQLiteDatabase.OPEN_READONLY);
                try (Cursor cursor = db.rawQuery("SELECT data FROM events", null)) {
                    while (cursor.moveToNext()) {
                        JSONObject event = new JSONObject(cursor.getString(0));
                        if (name.equals(event.getString("event"))) {
                            return event.getJSONObject("properties");
                        }
                    }
                } finally {
                    db.close();
                }
            }
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        throw new AssertionError("no event " + name + " queued");
    }
}
