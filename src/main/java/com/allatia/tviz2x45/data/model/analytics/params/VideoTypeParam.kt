package com.allatia.tviz2x45.data.model.analytics.params

/**
 * Sends the enum's title string, not its name, so LIVE_PPV becomes "translation".
 */
class VideoTypeParam(type: AnalyticsVideoType) : BaseAnalyticsParam<String>(type.title) {
    override val paramTitle = EventParamTitle.TYPE
}
