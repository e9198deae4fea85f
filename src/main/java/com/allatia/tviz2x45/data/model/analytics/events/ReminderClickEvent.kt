/*
 * Reminder-click event named REMINDER_SUBSCRIPTION, carrying no parameters and adding the
 * CURRENT_SCREEN decorator to GLOBAL while keeping the default analytics types.
 */
package com.allatia.tviz2x45.data.model.analytics.events

import com.allatia.tviz2x45.data.model.analytics.EventName
import com.allatia.tviz2x45.data.model.analytics.decorators.EventDecoratorType

class ReminderClickEvent : BaseAnalyticsEvent() {

    override val eventName: EventName
        get() = EventName.REMINDER_SUBSCRIPTION

    override val decorators: List<EventDecoratorType> =
        listOf(EventDecoratorType.GLOBAL, EventDecoratorType.CURRENT_SCREEN)
}
