/*
 * Share-click event whose non-null source is always stored as a parameter; decorators and types
 * use the defaults.
 */
package com.allatia.tviz2x45.data.model.analytics.events

import com.allatia.tviz2x45.data.model.analytics.EventName
import com.allatia.tviz2x45.data.model.analytics.params.SourceParam

class ShareClickEvent(source: String) : BaseAnalyticsEvent() {
    init {
        addParam(SourceParam(source))
    }

    override val eventName: EventName
        get() = EventName.SHARE_CLICK
}
