/*
 * Personal-data save event named PERSONAL_DATA; it has no parameters and lists both GLOBAL and
 * CURRENT_SCREEN decorators, with the default analytics types.
 */
package com.allatia.tviz2x45.data.model.analytics.events

import com.allatia.tviz2x45.data.model.analytics.EventName
import com.allatia.tviz2x45.data.model.analytics.decorators.EventDecoratorType

class SavePersonalDataEvent : BaseAnalyticsEvent() {
    override val eventName: EventName
        get() = EventName.PERSONAL_DATA

    override val decorators: List<EventDecoratorType> =
        listOf(EventDecoratorType.GLOBAL, EventDecoratorType.CURRENT_SCREEN)
}
