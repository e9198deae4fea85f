package com.allatia.tviz2x45.data.model.analytics.params

/**
 * Wraps an Int channel id as the channel_id analytics parameter, unconverted.
 */
class ChannelIdParam(channelId: Int) : BaseAnalyticsParam<Int>(channelId) {
    override val paramTitle = EventParamTitle.CHANNEL_ID
}
