/*
 * Receives the alarm broadcasts that AlarmController schedules. An intent without card JSON makes
 * it schedule every stored card again. Otherwise it builds a Russian message from the event id,
 * removes the card from storage and posts a notification whose tap opens MainActivity.
 */
package ru.zenrovik.android.alarm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import java.util.List;

import ru.zenrovik.android.notification.NotificationUtils;
import ru.zenrovik.android.ui.main.MainActivity;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String json = intent.getStringExtra(AlarmController.INTENT_DATA_FULLCARD_JSON);
        // no card attached: reschedule all stored alarms
        if (TextUtils.isEmpty(json)) {
            // getNotifications(false) returns all stored cards, programs included.
            List<AlarmCard> cards = AlarmController.init(context).getNotifications(false);
            for (AlarmCard card : cards) AlarmController.init(context).addAlarmReceiver(card);
            return;
        }
        AlarmCard card = new Gson().fromJson(json, AlarmCard.class);
        String prefix = "";
        // A missing or unknown id leaves the prefix empty.
        int id = intent.getIntExtra(AlarmController.INTENT_DATA_ID_EVENT, -1);
        switch (id) {
            case AlarmController.PROGRAM_ID:
                // For programs the prefix already holds time and title, so the title is not
                // appended again below.
                prefix = card.getTimeString() + " | " + card.title;
                break;
            case Settings.MIN_3_ID:
                prefix = "3 минуты до ";
                break;
            case Settings.MIN_10_ID:
                prefix = "10 минут до ";
                break;
            case Settings.MIN_30_ID:
                prefix = "30 минут до ";
                break;
            case Settings.MIN_60_ID:
                prefix = "1 час до ";
                break;
        }
        Intent resultIntent = new Intent(context, MainActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String message = prefix;
        if (id != AlarmController.PROGRAM_ID)
            message += card.title;
        else {
            resultIntent.putExtra("title", card.channelTitle);
        }
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(context, card.idCard + 10000 + id + 100, resultIntent, PendingIntent.FLAG_ONE_SHOT);

        try {
            // The card is removed before the notification is built, and any exception is ignored
            // so the notification still posts.
            AlarmController.init(context).removeNotification(card.idCard, id);
        } catch (Exception e) {

        }

        NotificationCompat.Builder builder = NotificationUtils.getNotificationBuilder(context, message, resultPendingIntent);

        // Program notifications show the channel title as their heading.
        if (id == AlarmController.PROGRAM_ID)
            builder.setContentTitle(card.channelTitle);

        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        builder.setContentIntent(resultPendingIntent);
        // Posts under the same id as the request code above.
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // pushNotification
        nm.notify(card.idCard + 10000 + id + 100, builder.build());

    }
}
