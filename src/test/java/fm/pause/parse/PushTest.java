/*
 * Sends the app a push broadcast in the shape the Parse receiver expects and checks the
 * notification it posts. The JSON payload carries an alert, a title and an image URL on the
 * RestServer, so the large icon has to be fetched from that server. A second test turns the
 * notification preference off first and expects no notification at all.
 */
package fm.pause.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import fm.pause.Device;
import fm.pause.R;
import fm.pause.server.RestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push, as Parse hands it to the app's receiver. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private RestServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = Device.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aPushWithAnImageShowsANotificationWithThatImage() throws Exception {
        push();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("A new issue is out", shadowOf(notification).getContentText());
        assertNotNull(notification.getLargeIcon());
    }

    @Test
    public void noNotificationWhenThePreferenceIsOff() throws Exception {
        // commit writes the preference synchronously, so it is in place before the broadcast is
        // sent.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.pref_receive_notifications_key), false).commit();

        push();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    private void push() throws Exception {
        // Setting the package keeps the broadcast to this app's receivers.
        Intent intent = new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName());
        intent.putExtra("com.parse.Data", "{\"alert\":\"A new issue is out\",\"title\":\"Pause\","
                + "\"image_url\":\"" + server.baseUrl() + "/images/push_128x128.png\"}");
        app.sendBroadcast(intent);
        // The condition is always true, so this call only gives the receiver whatever time
        // Device.waitFor allows before it checks.
        Device.waitFor(() -> true);
    }
}
