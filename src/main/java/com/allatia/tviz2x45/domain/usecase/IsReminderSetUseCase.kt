/*
 * Answers at once, without suspending, by asking ReminderStorage whether a broadcast id is among
 * the pending broadcast reminders.
 */
package com.allatia.tviz2x45.domain.usecase

import android.content.Context
import com.allatia.tviz2x45.managers.push.ReminderNotificationReceiver.ReminderType
import javax.inject.Inject

/** Whether the reminder of a broadcast is set. */
class IsReminderSetUseCase @Inject constructor(private val context: Context) {

    operator fun invoke(broadcastId: Int): Boolean = execute(broadcastId)

    /**
     * Builds a new ReminderStorage on each call, so every answer reads the current preferences.
     */
    fun execute(broadcastId: Int): Boolean = ReminderStorage(context).isSet(ReminderType.BROADCAST, broadcastId)
}
