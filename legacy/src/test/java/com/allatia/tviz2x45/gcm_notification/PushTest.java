/*
 * Exercises push registration and delivery through the app's own services. The registration
 * service is run by hand to obtain a token. Card settings are then sent through PushApi and read
 * back from the backend's push-devices.json. Push intents are handed to the listener service, and
 * the test checks the posted notification and what a tap opens. Every push is posted under the
 * single NOTIFICATION_ID, so a later push replaces the one before it.
 */
package com.allatia.tviz2x45.gcm_notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.allatia.tviz2x45.BackendRunner;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.PushApi;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Push and per-card push settings, through the program's services and PushApi against the stand-in. */
@RunWith(BackendRunner.class)
public class PushTest {

    /**
     * This is the Robolectric application of the current test; JUnit builds a new instance for
     * each test.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void tokenIsRegisteredAndCardSettingsGoWithIt() throws Exception {
        // onHandleIntent is called directly, so registration completes before the token is read.
        Robolectric.setupService(GCMRegistrationIntentService.class).onHandleIntent(new Intent());
        String token = GCMRegistrationIntentService.getRegistrationId(app);
        assertFalse(token.isEmpty());

        PushApi.get.addCardSettings(101, new String[]{"start", "goal"});
        // The settings reach push-devices.json asynchronously, so the test waits up to 10000 for
        // goal to appear there.
        BackendRunner.idleUntil(() -> read().contains("goal"), 10000);
        String devices = read();
        assertTrue(devices, devices.contains(token));
        // The card id is stored as a JSON string key, and the events keep the order they were
        // given in.
        assertTrue(devices, devices.contains("\"101\":[\"start\",\"goal\"]"));
    }

    @Test
    public void pushMessageOpensTheCardFromANotification() {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "sender")
                .putExtra("message", "Гол!")
                .putExtra("data", "{\"id\":101}");
        GCMGcmListenerService service = Robolectric.setupService(GCMGcmListenerService.class);
        // The service is started directly with start id 1 instead of through a broadcast.
        service.onStartCommand(message, 0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(GCMGcmListenerService.NOTIFICATION_ID);
        assertEquals("Гол!", shadowOf(notification).getContentText().toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(101, opens.getIntExtra("id_card", 0));
        // A tap opens the schedule screen with card 101, taken from the push's data JSON.
        assertEquals(R.id.schedule_nav_item, opens.getIntExtra("extras_intent_to", 0));
    }

    @Test
    public void aSecondPushOpensItsOwnCard() {
        GCMGcmListenerService service = Robolectric.setupService(GCMGcmListenerService.class);
        service.onStartCommand(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("message", "Гол!").putExtra("data", "{\"id\":101}"), 0, 1);
        service.onStartCommand(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("message", "Начало матча").putExtra("data", "{\"id\":102}"), 0, 2);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both pushes share one NOTIFICATION_ID, so only the second one, for card 102, is found.
        Notification notification = shadowOf(manager).getNotification(GCMGcmListenerService.NOTIFICATION_ID);
        assertEquals("Начало матча", shadowOf(notification).getContentText().toString());
        assertEquals(102, shadowOf(notification.contentIntent).getSavedIntent().getIntExtra("id_card", 0));
    }

    /**
     * Returns an empty string when the file is absent or unreadable, so the polling condition
     * stays false instead of throwing.
     */
    private static String read() {
        try {
            return Files.readString(BackendRunner.data().resolve("push-devices.json"));
        } catch (Exception e) {
            return "";
        }
    }
}
