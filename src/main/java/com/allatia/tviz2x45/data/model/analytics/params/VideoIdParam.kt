package com.allatia.tviz2x45.data.model.analytics.params

/**
 * Wraps an Int video id as the video_id parameter, unconverted.
 */
class VideoIdParam(videoId: Int) : BaseAnalyticsParam<Int>(videoId) {
    override val paramTitle = EventParamTitle.VIDEO_ID
}
