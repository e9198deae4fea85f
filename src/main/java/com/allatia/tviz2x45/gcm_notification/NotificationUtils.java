/*
 * Builds the shared notification style: small icon, app name as title, the given text both
 * collapsed and expanded via BigTextStyle, an accent colour, default vibration, auto-cancel and
 * the given tap intent. It returns the builder unbuilt so callers can add more, such as a sound,
 * before calling build().
 */
package com.allatia.tviz2x45.gcm_notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.allatia.tviz2x45.R;

public class NotificationUtils {
    public static NotificationCompat.Builder getNotificationBuilder(Context context, String text, PendingIntent pendingIntent) {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification_white)
                .setAutoCancel(true)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(text)
                .setColor(-1114083) /*#EF001D*/
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(text));
    }
}
