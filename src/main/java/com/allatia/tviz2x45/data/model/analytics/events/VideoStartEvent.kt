/*
 * Video-start event that stores the same parameters as VideoPauseEvent except minutes consumed,
 * using the default decorators and analytics types.
 */
package com.allatia.tviz2x45.data.model.analytics.events

import com.allatia.tviz2x45.data.model.analytics.EventName
import com.allatia.tviz2x45.data.model.analytics.params.AnalyticsVideoType
import com.allatia.tviz2x45.data.model.analytics.params.ChannelIdParam
import com.allatia.tviz2x45.data.model.analytics.params.DurationParam
import com.allatia.tviz2x45.data.model.analytics.params.IsPaidParam
import com.allatia.tviz2x45.data.model.analytics.params.VideoIdParam
import com.allatia.tviz2x45.data.model.analytics.params.VideoTypeParam

class VideoStartEvent(
    type: AnalyticsVideoType,
    duration: String,
    channelId: Int?,
    isPaid: Boolean,
    videoId: Int
) : BaseAnalyticsEvent() {
    /**
     * Parameters are added in the same order as in VideoPauseEvent; only channelId is conditional
     * and skipped when null, while type, paid flag, video id and duration are always stored.
     */
    init {
        addParam(VideoTypeParam(type))
        if (channelId != null) addParam(ChannelIdParam(channelId))
        addParam(IsPaidParam(isPaid))
        addParam(VideoIdParam(videoId))
        addParam(DurationParam(duration))
    }

    override val eventName: EventName
        get() = EventName.VIDEO_START
}
