/*
 * Turns a reminder on or off by registering or cancelling an AlarmManager alarm aimed at
 * ReminderNotificationReceiver, and records the outcome in ReminderStorage. What ReminderStorage
 * holds at the moment of the call decides which way the call goes. Params supplies the id, texts,
 * start time, kind and deeplink. execute checks that notifications are enabled, then builds the
 * pending intent and flips the state.
 */
package com.allatia.tviz2x45.domain.usecase

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.ScheduleEventItem
import com.allatia.tviz2x45.data.storage.PreferencesStorage
import com.allatia.tviz2x45.managers.push.ReminderNotificationReceiver
import com.allatia.tviz2x45.managers.push.ReminderNotificationReceiver.ReminderType
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject

/**
 * Sets or clears the reminder of a broadcast or a telecast: an alarm that makes
 * [ReminderNotificationReceiver] show a notification when the event starts.
 */
class ToggleReminderUseCase @Inject constructor(private val context: Context) {

    /**
     * invoke and toggle are plain aliases of execute.
     */
    operator fun invoke(params: Params): Result = execute(params)

    fun toggle(params: Params): Result = execute(params)

    fun execute(params: Params): Result {
        // When notifications are blocked, nothing is scheduled or stored; the caller gets an
        // intent that opens this app's notification settings instead.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return Result.NotificationsDisabled(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            )
        }
        val storage = ReminderStorage(context)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The id is the request code in both branches, so cancel can match the pending intent that
        // set registered. FLAG_UPDATE_CURRENT refreshes the extras of a matching pending intent.
        val intent = PendingIntent.getBroadcast(
            context,
            params.id,
            ReminderNotificationReceiver.createIntent(
                context, params.id, params.title, params.subtitle, params.deeplink(context), params.reminderType
            ),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Storage, not the alarm manager, decides the direction: a reminder recorded as set and
        // not fired is turned off, and anything else is turned on.
        return if (storage.isSet(params.reminderType, params.id)) {
            alarmManager.cancel(intent)
            storage.remove(params.reminderType, params.id)
            Result.Toggled(false)
        } else {
            // The local start time is read in the device's current zone. A start already in the
            // past makes the alarm fire at once.
            val at = params.dateStart.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            alarmManager.set(AlarmManager.RTC_WAKEUP, at, intent)
            storage.add(params.reminderType, params.id)
            Result.Toggled(true)
        }
    }

    /**
     * The constructor is private, so a Params comes only from a ListPpv (a broadcast with no
     * channel) or a ScheduleEventItem (a telecast with its channel id, if any).
     */
    class Params private constructor(
        val id: Int,
        val title: String,
        val subtitle: String?,
        val dateStart: LocalDateTime,
        val reminderType: ReminderType,
        private val channelId: Int?
    ) {
        constructor(data: ListPpv) :
            this(data.id, data.title, data.subtitle, data.dateStart, ReminderType.BROADCAST, null)

        constructor(data: ScheduleEventItem) :
            this(data.id, data.title, data.subtitle, data.dateStart, ReminderType.TELECAST, data.channel?.id)

        fun deeplink(context: Context): String {
            val scheme = context.getString(R.string.deep_link_scheme)
            return when (reminderType) {
                ReminderType.BROADCAST -> "$scheme://broadcast_card/$id"
                // A telecast without a channel id gets -1 in its place; for example, id 7 gives
                // <scheme>://telecast/-1/7.
                ReminderType.TELECAST -> "$scheme://telecast/${channelId ?: -1}/$id"
            }
        }
    }

    sealed class Result {
        data class Toggled(val isReminderSet: Boolean) : Result() {
            val isSubscribed: Boolean get() = isReminderSet
        }

        data class NotificationsDisabled(val intent: Intent) : Result()
    }
}

/**
 * The ids of the reminders that are set, by kind. An id whose alarm has fired, as
 * [ReminderNotificationReceiver] records it in [PreferencesStorage], is no longer set; adding it
 * again drops that record.
 */
internal class ReminderStorage(context: Context) {

    private val prefs = context.getSharedPreferences("reminders", Context.MODE_PRIVATE)
    private val preferencesStorage = PreferencesStorage(context)

    /**
     * For example, stored {"3","5"} with {"5"} marked as fired gives {3}. Entries that don't parse
     * as an Int are dropped.
     */
    fun ids(type: ReminderType): Set<Int> =
        (prefs.getStringSet(type.name, null).orEmpty() - fired(type).get()).mapNotNull { it.toIntOrNull() }.toSet()

    fun isSet(type: ReminderType, id: Int): Boolean = id in ids(type)

    fun add(type: ReminderType, id: Int) {
        // Writing ids(type) back also prunes fired ids from the stored set, and a fresh set is
        // written each time.
        prefs.edit { putStringSet(type.name, (ids(type) + id).map(Int::toString).toSet()) }
        // Clearing the fired mark after the write lets an id that fired earlier count as set
        // again.
        fired(type).set(fired(type).get() - id.toString())
    }

    fun remove(type: ReminderType, id: Int) = prefs.edit { putStringSet(type.name, (ids(type) - id).map(Int::toString).toSet()) }

    /** The ids of a kind the receiver has recorded as fired. */
    private fun fired(type: ReminderType) = when (type) {
        // Returns a property reference, so callers read the PreferencesStorage field with get and
        // write it with set.
        ReminderType.BROADCAST -> preferencesStorage::broadcastReminderIds
        ReminderType.TELECAST -> preferencesStorage::telecastReminderIds
    }
}
