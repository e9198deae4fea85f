/*
 * Video-pause event that records the video's type, id, paid flag, duration and minutes consumed,
 * plus the channel when one is known, with the default decorators and types.
 */
package com.allatia.tviz2x45.data.model.analytics.events

import com.allatia.tviz2x45.data.model.analytics.EventName
import com.allatia.tviz2x45.data.model.analytics.params.AnalyticsVideoType
import com.allatia.tviz2x45.data.model.analytics.params.ChannelIdParam
import com.allatia.tviz2x45.data.model.analytics.params.DurationParam
import com.allatia.tviz2x45.data.model.analytics.params.IsPaidParam
import com.allatia.tviz2x45.data.model.analytics.params.MinutesConsumedParam
import com.allatia.tviz2x45.data.model.analytics.params.VideoIdParam
import com.allatia.tviz2x45.data.model.analytics.params.VideoTypeParam

class VideoPauseEvent(
    type: AnalyticsVideoType,
    duration: String,
    channelId: Int?,
    isPaid: Boolean,
    videoId: Int,
    minutesConsumed: String
) : BaseAnalyticsEvent() {
    /**
     * Duration and minutes consumed arrive as strings and are stored as given, so no conversion
     * happens here.
     */
    init {
        addParam(VideoTypeParam(type))
        // channelId is the only optional value; when it is null, the Bundle has no entry for it.
        if (channelId != null) addParam(ChannelIdParam(channelId))
        addParam(IsPaidParam(isPaid))
        addParam(VideoIdParam(videoId))
        addParam(DurationParam(duration))
        addParam(MinutesConsumedParam(minutesConsumed))
    }

    override val eventName: EventName
        get() = EventName.VIDEO_PAUSE
}
