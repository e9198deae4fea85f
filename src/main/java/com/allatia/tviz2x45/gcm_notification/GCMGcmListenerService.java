/*
 * Handles incoming push messages by reading the "message" text and an optional card id from the
 * "data" value, then shows a notification that opens MainActivity. When a card id is parsed, the
 * tap intent also carries the schedule nav item and that id; otherwise it opens the activity with
 * no extras. An empty or missing message shows nothing. Every notification uses the same id, so a
 * new one replaces the one still shown.
 */
package com.allatia.tviz2x45.gcm_notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.screens.MainActivity;

public class GCMGcmListenerService extends GcmListenerService {

    private static final String TAG = "MyGcmListenerService";

    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs.
     *             For Set of keys use data.keySet().
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        // Bundle.getString returns null for an absent key, and sendNotification skips null as well
        // as empty text.
        String message = data.getString("message");
        Log.d(TAG, "From: " + from);
        Log.d(TAG, "Message: " + message);
        String strCardId = data.getString("data");
        Integer idCard = null;
        if (!TextUtils.isEmpty(strCardId)) {
            try {
                // Keeps the text after the first colon and drops the last character. For example,
                // {"id":42} gives "42", which parses as 42. With no colon, indexOf gives -1 and
                // the cut starts at 0. Text that does not parse, such as a space before the
                // digits, throws NumberFormatException; that is caught, and idCard stays null.
                strCardId = strCardId.substring(strCardId.indexOf(":")+1, strCardId.length()-1);
                idCard = Integer.valueOf(strCardId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        sendNotification(message, idCard);
    }

    /**
     * One fixed id for all notifications, so each notify call replaces the previous notification
     * instead of adding another.
     */
    public static final int NOTIFICATION_ID = 473692166;

    /**
     * Create and show a simple notification containing the received GCM message.
     *
     * @param message GCM message received.
     */
    private void sendNotification(String message, Integer idCard) {
        if(!TextUtils.isEmpty(message)) {
            Intent intent = new Intent(this, MainActivity.class);
            // If MainActivity is already in the task, the activities above it are cleared and that
            // instance gets the intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            if (idCard != null) {
                intent.putExtra("extras_intent_to", R.id.schedule_nav_item);
                intent.putExtra("id_card", idCard.intValue());
            }

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
            // extras with the latest card id. FLAG_ONE_SHOT lets it be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = NotificationUtils.getNotificationBuilder(this, message, pendingIntent);
            // The builder sets vibration only, so the default notification sound is added here.
            notificationBuilder.setSound(defaultSoundUri);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        }
    }
}
