/*
 * Adds the current screen, when one is known, to an event as a source parameter.
 */
package com.allatia.tviz2x45.data.model.analytics.decorators

import com.allatia.tviz2x45.data.model.analytics.events.BaseAnalyticsEvent
import com.allatia.tviz2x45.data.model.analytics.params.SourceParam

import com.allatia.tviz2x45.managers.analytics.AnalyticsAppInfoHelper

import com.allatia.tviz2x45.data.model.analytics.AnalyticsBundleUtils

class CurrentScreenDecorator(
    private val analyticsAppInfoHelper: AnalyticsAppInfoHelper
) : BaseEventDecorator {

    override val type: EventDecoratorType
        get() = EventDecoratorType.CURRENT_SCREEN

    override suspend fun decorate(event: BaseAnalyticsEvent) {
        // A null current screen leaves the event untouched. Otherwise putParam writes a
        // SourceParam into the event's own Bundle, so the event is changed in place.
        analyticsAppInfoHelper.getCurrentScreen()?.let {
            AnalyticsBundleUtils.putParam(
                event.eventParams,
                SourceParam(it)
            )
        }
    }
}
