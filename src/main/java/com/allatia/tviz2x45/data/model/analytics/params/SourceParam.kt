package com.allatia.tviz2x45.data.model.analytics.params

/**
 * Wraps a source name String as the source parameter, unchanged.
 */
class SourceParam(sourceName: String) : BaseAnalyticsParam<String>(sourceName) {
    override val paramTitle = EventParamTitle.SOURCE
}
