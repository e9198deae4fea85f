/*
 * Reads the telecast reminder ids from ReminderStorage and copies them from its set into a list.
 * ReminderStorage already leaves out reminders whose alarm has fired.
 */
package com.allatia.tviz2x45.domain.usecase

import android.content.Context
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.managers.push.ReminderNotificationReceiver.ReminderType
import javax.inject.Inject

/** The telecasts whose reminders are set. */
class GetTelecastReminderIdsUseCase @Inject constructor(private val context: Context) :
    UseCaseUnary<EmptyParams, List<Int>>() {

    override suspend fun execute(params: EmptyParams): List<Int> =
        ReminderStorage(context).ids(ReminderType.TELECAST).toList()
}
