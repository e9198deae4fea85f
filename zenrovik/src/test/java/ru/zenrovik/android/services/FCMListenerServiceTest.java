/*
 * Tests the push message handler on a service set up by Robolectric. It sends data messages
 * straight into onMessageReceived and reads the posted notifications back through the shadow
 * NotificationManager. The first test checks the title, the text and the screen the notification
 * opens. The second adds a picture URL that cannot load and waits until the notification appears
 * anyway.
 */
package ru.zenrovik.android.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import ru.zenrovik.android.ui.main.MainActivity;

/** A push message becomes a notification that opens the main screen, also when its picture fails to load. */
@RunWith(RobolectricTestRunner.class)
public class FCMListenerServiceTest {

    @Test
    public void dataMessageIsShownAsNotification() {
        // setupService creates the service and runs its onCreate before any message is passed in.
        FCMListenerService service = Robolectric.setupService(FCMListenerService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender")
                .addData("title", "Goal!")
                .addData("message", "1:0 in the 12th minute")
                .build());
        // Work that the handler posted to the main looper runs here, before the notifications are
        // counted.
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Goal!", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("1:0 in the 12th minute", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent is a PendingIntent. Its shadow gives back the saved Intent, whose
        // component must be the main screen.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void messageWhosePictureFailsToLoadIsStillShown() throws InterruptedException {
        FCMListenerService service = Robolectric.setupService(FCMListenerService.class);
        // The picture URL points at the local machine on port 9, where the fetch is expected to
        // fail.
        service.onMessageReceived(new RemoteMessage.Builder("sender")
                .addData("title", "Goal!")
                .addData("message", "1:0 in the 12th minute")
                .addData("image-url", "http://127.0.0.1:9/goal.png")
                .build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The picture is fetched on Glide's threads; its failure comes back on the main looper.
        for (int i = 0; i < 100 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            // Each round sleeps to give the picture threads time, then runs any callback posted to
            // the main looper. The loop stops once a notification exists, or after 100 × 50 ms,
            // about 5 s.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification must result, even though the picture fetch failed.
        assertEquals(1, shown.size());
        assertEquals("Goal!", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
    }
}
