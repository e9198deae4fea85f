/*
 * Screen-appearance event that records a source and a screen name, using the default decorators
 * and types.
 */
package com.allatia.tviz2x45.data.model.analytics.events

import com.allatia.tviz2x45.data.model.analytics.EventName
import com.allatia.tviz2x45.data.model.analytics.params.ScreenParam
import com.allatia.tviz2x45.data.model.analytics.params.SourceParam

class ScreenViewEvent(source: String?, screen: String?) : BaseAnalyticsEvent() {
    /**
     * Each value is checked on its own and skipped when null, so the Bundle may hold zero, one or
     * both entries.
     */
    init {
        if (source != null) addParam(SourceParam(source))
        if (screen != null) addParam(ScreenParam(screen))
    }

    override val eventName: EventName
        get() = EventName.SCREEN_APPEAR
}
