/*
 * Turns a scheduled reminder broadcast into a local notification and records that the reminder
 * fired. createIntent packs the event id, texts, deep link and ReminderType into extras. onReceive
 * reads them back and posts a notification on the "reminders" channel whose tap opens the deep
 * link. It then adds the event id to the preference collection that matches the type. The
 * companion counters live in memory for the whole process and start over when the process
 * restarts.
 */
package com.allatia.tviz2x45.managers.push

import injection.InjectingBroadcastReceiver
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.presentation.start.DeepLinkStartActivity
import com.allatia.tviz2x45.data.storage.PreferencesStorage
import javax.inject.Inject

class ReminderNotificationReceiver(): InjectingBroadcastReceiver() {
    @Inject lateinit var preferencesStorage: PreferencesStorage

    companion object {
        private var requestCode = 0
        /**
         * It is incremented after each notify, so notifications in one process get ids 1000, 1001
         * and so on and do not replace each other.
         */
        private var notificationId = 1000

        /**
         * ReminderType is an enum and therefore Serializable, which is how bundleOf stores it and
         * why onReceive reads it back with getSerializableExtra.
         */
        fun createIntent(
                context: Context,
                eventId: Int,
                title: String,
                subtitle: String?,
                deeplink: String,
                reminderType: ReminderType,
        ): Intent = Intent(context, ReminderNotificationReceiver::class.java).putExtras(bundleOf(
                "eventId" to eventId,
                "title" to title,
                "subtitle" to subtitle,
                "deeplink" to deeplink,
                "reminderType" to reminderType,
        ))
    }
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val notificationManager = NotificationManagerCompat.from(context)
        val channel = NotificationChannelCompat.Builder("reminders", NotificationManager.IMPORTANCE_HIGH)
                .setName(context.getString(R.string.reminders_notification_channel_name))
                .build()
        notificationManager.createNotificationChannel(channel)

        // The deeplink extra must be present, since Uri.parse does not accept null. FLAG_IMMUTABLE
        // is required for PendingIntents on Android 12 and later.
        val contentIntent = PendingIntent.getActivity(
                context,
                requestCode,
                DeepLinkStartActivity.createIntent(context, Uri.parse(intent.getStringExtra("deeplink")), AppScreen.PUSH_REMINDER.screenName),
                PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat
                .Builder(context, "reminders")
                .setSmallIcon(R.drawable.pw_notification)
                .setContentTitle(intent.getStringExtra("title"))
                .setContentText(intent.getStringExtra("subtitle"))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build()
        notificationManager.notify("reminders", notificationId++, notification)
        // A missing eventId is recorded as "-1".
        val eventIdStr = intent.getIntExtra("eventId", -1).toString()
        // A missing or unrecognised type gives null, so the notification is still shown but no id
        // is stored.
        when(intent.getSerializableExtra("reminderType") as? ReminderType) {
            ReminderType.BROADCAST -> {
                // The code reads the collection, adds the id and assigns it back, so the property
                // setter receives the whole updated collection.
                preferencesStorage.broadcastReminderIds = preferencesStorage.broadcastReminderIds + eventIdStr
            }
            ReminderType.TELECAST -> {
                preferencesStorage.telecastReminderIds = preferencesStorage.telecastReminderIds + eventIdStr
            }
            null -> {

            }
        }
    }

    enum class ReminderType {
        BROADCAST,
        TELECAST,
    }
}
