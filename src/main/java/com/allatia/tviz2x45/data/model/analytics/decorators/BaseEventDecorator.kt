/*
 * Contract for steps that add parameters to an event's Bundle in place. Each step is tagged by
 * type, and decorate may suspend.
 */
package com.allatia.tviz2x45.data.model.analytics.decorators

import com.allatia.tviz2x45.data.model.analytics.events.BaseAnalyticsEvent

interface BaseEventDecorator {
    val type : EventDecoratorType
    suspend fun decorate(event: BaseAnalyticsEvent)
}
