/*
 * First-open event with no parameters, whose type list is narrowed from the base default of three
 * types to APPS_FLYER alone.
 */
package com.allatia.tviz2x45.data.model.analytics.events

import com.allatia.tviz2x45.data.model.analytics.AnalyticsType
import com.allatia.tviz2x45.data.model.analytics.EventName

class FirstOpenEvent : BaseAnalyticsEvent() {
    override val types: List<AnalyticsType> = listOf(AnalyticsType.APPS_FLYER)

    override val eventName: EventName
        get() = EventName.FIRST_OPEN
}
