/*
 * Describes the app-start event, which carries no parameters and lists APPS_FLYER as its only
 * analytics type.
 */
package com.allatia.tviz2x45.data.model.analytics.events

import com.allatia.tviz2x45.data.model.analytics.AnalyticsType
import com.allatia.tviz2x45.data.model.analytics.EventName

class AppStartEvent : BaseAnalyticsEvent() {
    /**
     * Overrides the base default of three types.
     */
    override val types: List<AnalyticsType> = listOf(AnalyticsType.APPS_FLYER)

    override val eventName: EventName
        get() = EventName.APP_START
}
