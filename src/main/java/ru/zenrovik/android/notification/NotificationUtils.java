/*
 * Builds and posts local notifications. One helper returns a preconfigured builder for the caller
 * to finish and post. The other creates the channel on newer Android versions, fills the
 * notification, and then posts it itself. Sound and vibration are turned on only between 10:00 and
 * 22:59 by local device time. The pending intent and the notification ID are derived anew on each
 * call.
 */
package ru.zenrovik.android.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import java.util.Calendar;

import ru.zenrovik.android.R;
import ru.zenrovik.android.utils.UtilsMethods;

public class NotificationUtils {
    /**
     * The builder is returned but not posted, so the caller must build it and pass it to a
     * NotificationManager. The vibration pattern waits 1000 ms, vibrates 1000 ms and then pauses
     * 1000 ms.
     */
    public static NotificationCompat.Builder getNotificationBuilder(Context context, String text, PendingIntent pendingIntent) {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_bell_outline)
                .setAutoCancel(true)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(text)
                .setColor(context.getResources().getColor(R.color.ugly_gold_color))
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setVibrate(new long[]{1000, 1000, 1000})
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text));
    }

    /**
     * @param context     текущий контекст
     * @param title       заголовок уведомления
     * @param message     текст уведомления
     * @param resultIntent Activity, которое откроется от нажатия на уведомление
     * @param channelId   id канала в который пишем данные (NULL ИЛИ default)
     * @param channelName название канала уведомлений(NULL ИЛИ "уведомления")
     * @param groupKey    группа в которую входят уведомления(NULL)
     */
    public static void showNotification(Context context, String title, String message, Intent resultIntent, String channelId, String channelName, String groupKey) {
        NotificationCompat.Builder builder;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Missing channel name and ID are replaced with fixed defaults, so callers may pass null
        // for both.
        if (channelName == null) {
            channelName = "уведомления";
        }
        if (channelId == null) {
            channelId = "default";
        }

        // The service lookup can yield null, and in that case nothing is posted and no channel is
        // created.
        if (notificationManager == null) {
            return;
        }
        // From Android O onwards, a notification needs a channel, so one is created or updated on
        // every call before posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            Calendar calendar = Calendar.getInstance();
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            // Strict bounds mean hours 10 through 22 count as daytime: at 9:59 the hour is 9 and
            // stays silent, at 22:30 it is 22 and gets sound.
            if (currentHour > 9 && currentHour < 23) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();
                mChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes);
                mChannel.setVibrationPattern(new long[]{1000, 1000, 1000});
            }
            // Android keeps the sound and vibration settings of a channel from when it was first
            // created under an ID, so the daytime check here mostly matters for that first call.
            notificationManager.createNotificationChannel(mChannel);
        }

        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        // The same time window is checked again for the builder, which controls sound and
        // vibration on versions without channels.
        if (currentHour > 9 && currentHour < 23) {
            builder = new NotificationCompat.Builder(context, channelId)
                    .setVibrate(new long[]{1000, 1000, 1000})
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setContentTitle(title)
                    .setContentText(message);
        } else {
            builder = new NotificationCompat.Builder(context, channelId)
                    .setContentTitle(title)
                    .setContentText(message);
        }

        // The colored notification icon is used only from Lollipop onwards; older versions fall
        // back to the launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.ic_match_notification_icon);
            builder.setColor(context.getResources().getColor(R.color.ugly_gold_color));
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher_round);
        }
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        builder.setAutoCancel(true);
        builder.setGroup(groupKey);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(resultIntent);
        // A distinct request code per call keeps each notification's pending intent and extras
        // separate from those of later notifications.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        // Android replaces a notification that is already showing under the same ID, so this ID
        // decides whether notifications on the channel stack or overwrite each other.
        notificationManager.notify(UtilsMethods.getNotificationID(channelId), notification);
    }
}
