/*
 * Checks the push messaging path two ways. A new FCM token given to MessagingService must end up
 * on the current Parse installation on the test backend. Parse push intents, delivered to the
 * receivers the manifest declares, must raise a notification only when they carry a title or
 * alert. Delivery skips the system's broadcast queue: deliver resolves the receivers from the
 * package manager and calls them directly.
 */
package com.belrotia.features.pushnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.belrotia.testing.Backend;
import com.belrotia.testing.Screen;
import com.parse.ParseInstallation;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aNewFcmTokenIsStoredOnTheInstallationOnTheServer() throws Exception {
        // A random token ensures a match on the server comes from this run and not from an earlier
        // one.
        String token = "fcm-" + UUID.randomUUID();

        // handleIntent receives the intent FCM uses to hand over a new token, the same path the
        // system would take.
        Robolectric.buildService(MessagingService.class).create().get()
                .handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token));

        JSONObject where = new JSONObject().put("installationId", ParseInstallation.getCurrentInstallation().getInstallationId());
        // A one-element array carries the query result out of the lambda for the final assertion.
        JSONArray[] found = new JSONArray[1];
        Screen.idleUntil(() -> {
            try {
                found[0] = Backend.query("_Installation", where).getJSONArray("results");
                // The poll succeeds only when exactly one installation holds this token, which
                // also rules out duplicate installations.
                return found[0].length() == 1 && token.equals(found[0].getJSONObject(0).optString("deviceToken"));
            } catch (Exception e) {
                // The lambda cannot throw checked exceptions, so backend errors surface as an
                // AssertionError that fails the test.
                throw new AssertionError(e);
            }
        });
        assertEquals("fcm", found[0].getJSONObject(0).getString("pushType"));
    }

    @Test
    public void aPushWithTitleOrAlertIsNotified() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        String alert = "Seu estacionamento termina em cinco minutos na vaga da Avenida Brasil";

        deliver(push(app, new JSONObject().put("title", "Aviso").put("alert", alert)));
        // This push has neither title nor alert, so it must not add a notification; hence the
        // count of 1 below.
        deliver(push(app, new JSONObject().put("badge", 1)));

        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Aviso", notification.extras.getString(Notification.EXTRA_TITLE));
        // The alert is shown as big text, so the full message is kept rather than cut to one line.
        assertEquals(alert, notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The notification's channel must have been created on the manager, not only named.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
    }

    /**
     * Builds a Parse push broadcast limited to this package, with the payload as a JSON string
     * under com.parse.Data.
     */
    private static Intent push(Application app, JSONObject data) {
        return new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("com.parse.Data", data.toString());
    }

    /** Delivers a broadcast to the receivers the manifest declares for it, as the system does. */
    private static void deliver(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each receiver is created through its no-argument constructor and its onReceive is called
        // synchronously, so its effects are in place when deliver returns.
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance())
                    .onReceive(app, intent);
        }
    }
}
