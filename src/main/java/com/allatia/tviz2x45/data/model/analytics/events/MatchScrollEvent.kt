/*
 * Match-scroll event with no parameters; it differs from the base defaults only by adding the
 * CURRENT_SCREEN decorator to GLOBAL, while keeping the default analytics types.
 */
package com.allatia.tviz2x45.data.model.analytics.events

import com.allatia.tviz2x45.data.model.analytics.EventName
import com.allatia.tviz2x45.data.model.analytics.decorators.EventDecoratorType

class MatchScrollEvent : BaseAnalyticsEvent() {

    override val eventName: EventName
        get() = EventName.MATCH_SCROLL

    override val decorators: List<EventDecoratorType> =
        listOf(EventDecoratorType.GLOBAL, EventDecoratorType.CURRENT_SCREEN)
}
