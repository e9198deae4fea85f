/*
 * Handles the broadcasts that AlarmController schedules. Without a card payload it reschedules
 * every stored reminder. Otherwise it builds the notification text for the card's event, removes
 * the reminder from the stored list, and posts a notification that opens MainActivity on the
 * schedule or TV-program screen.
 */
package com.allatia.tviz2x45.alarm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.gcm_notification.NotificationUtils;
import com.allatia.tviz2x45.screens.MainActivity;
import com.allatia.tviz2x45.screens.settings.SettingsAdapter;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String json = intent.getStringExtra(AlarmController.INTENT_DATA_FULLCARD_JSON);



    // No card payload: reschedule all stored alarms
    if(TextUtils.isEmpty(json)) {
        // Each rescheduled card also resends its analytics action from addAlarmReceiver.
        for(AlarmCard card : AlarmController.init(context).getNotifications(false)) {
            AlarmController.init(context).addAlarmReceiver(card);
        }
    } else {
        AlarmCard alarmCard = new Gson().fromJson(json, AlarmCard.class);
        // A missing event extra gives -1, which matches no case below, so the message stays empty
        // before the title is appended.
        int idEvent = intent.getIntExtra(AlarmController.INTENT_DATA_ID_EVENT, -1);
        String message = "";
        // Program reminders show start time and title; timed match reminders get a lead-time
        // prefix to which the title is appended below.
        switch(idEvent) {
            case AlarmController.PROGRAM_ID:
                message =  alarmCard.getTimeString() + " | " + alarmCard.title;
                break;
            case SettingsAdapter.MIN_3_ID:
                message =  "3 минуты до ";
                break;
            case SettingsAdapter.MIN_10_ID:
                message =  "10 минут до ";
                break;
            case SettingsAdapter.MIN_30_ID:
                message =  "30 минут до ";
                break;
            case SettingsAdapter.MIN_60_ID:
                message =  "1 час до ";
                break;
        }

        Intent resultIntent = new Intent(context, MainActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        // Match reminders open the schedule with the card id, and program reminders open the
        // TV-program screen with the channel id.
        if(idEvent != AlarmController.PROGRAM_ID) {
            resultIntent.putExtra("extras_intent_to", R.id.schedule_nav_item);
            resultIntent.putExtra("id_card", alarmCard.idCard);
            message = message + alarmCard.title;
        } else {
            resultIntent.putExtra("extras_intent_to", R.id.tv_program_item);
            resultIntent.putExtra("extras_channel_id", alarmCard.channelId);

        }

        // The same sum serves as the notification id below. Example: card 5 with event 60000 gives
        // 5 + 10000 + 60000 + 100 = 70105. FLAG_ONE_SHOT lets the tap intent be used once.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context,
                (alarmCard.idCard + 10000 + idEvent + 100), resultIntent, PendingIntent.FLAG_ONE_SHOT);



        // Any failure here is swallowed so the notification is still posted.
        try {
            AlarmController.init(context).removeNotification(alarmCard.idCard, idEvent);
        } catch (Exception e) {

        }

        NotificationCompat.Builder mBuilder = NotificationUtils.getNotificationBuilder(context, message, resultPendingIntent);



        // Only program reminders get the channel name as the title.
        if(idEvent == AlarmController.PROGRAM_ID) {
            mBuilder.setContentTitle(alarmCard.channelTitle);
        }


        mBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        mBuilder.setContentIntent(resultPendingIntent);


        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.notify((alarmCard.idCard + 10000 + idEvent + 100), mBuilder.build());
    }
    }
}
