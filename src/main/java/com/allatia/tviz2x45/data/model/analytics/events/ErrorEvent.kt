/*
 * Error event carrying optional error text, with the CURRENT_SCREEN decorator added alongside
 * GLOBAL.
 */
package com.allatia.tviz2x45.data.model.analytics.events

import com.allatia.tviz2x45.data.model.analytics.EventName
import com.allatia.tviz2x45.data.model.analytics.decorators.EventDecoratorType
import com.allatia.tviz2x45.data.model.analytics.params.ErrorTextParam

class ErrorEvent(text: String?) : BaseAnalyticsEvent() {
    /**
     * A null text leaves the Bundle without an ErrorTextParam entry instead of storing a null
     * value.
     */
    init {
        if (text != null) addParam(ErrorTextParam(text))
    }

    override val eventName: EventName
        get() = EventName.ERROR_CUSTOM

    override val decorators: List<EventDecoratorType> =
        listOf(EventDecoratorType.GLOBAL, EventDecoratorType.CURRENT_SCREEN)
}
