/*
 * News-scroll event storing one integer percent parameter, with the base class's default
 * decorators and analytics types.
 */
package com.allatia.tviz2x45.data.model.analytics.events

import com.allatia.tviz2x45.data.model.analytics.EventName
import com.allatia.tviz2x45.data.model.analytics.params.PercentParam

class NewsScrollEvent(percent: Int) : BaseAnalyticsEvent() {
    init {
        addParam(PercentParam(percent))
    }

    override val eventName: EventName
        get() = EventName.NEWS_SCROLL
}
