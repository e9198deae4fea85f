/*
 * Interest-choice event recording a single boolean parameter, with GLOBAL and CURRENT_SCREEN
 * decorators.
 */
package com.allatia.tviz2x45.data.model.analytics.events

import com.allatia.tviz2x45.data.model.analytics.EventName
import com.allatia.tviz2x45.data.model.analytics.decorators.EventDecoratorType
import com.allatia.tviz2x45.data.model.analytics.params.InterestParam

class InterestsChoiceEvent(interest: Boolean) : BaseAnalyticsEvent() {
    /**
     * The flag is added unconditionally, so both true and false reach the Bundle.
     */
    init {
        addParam(InterestParam(interest))
    }

    override val eventName: EventName
        get() = EventName.INTERESTS_CHOICE

    override val decorators: List<EventDecoratorType> =
        listOf(EventDecoratorType.GLOBAL, EventDecoratorType.CURRENT_SCREEN)
}
