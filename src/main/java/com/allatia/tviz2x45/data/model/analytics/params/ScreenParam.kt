package com.allatia.tviz2x45.data.model.analytics.params

/**
 * Wraps a screen name String as the screen parameter, unchanged.
 */
class ScreenParam(screenName: String) : BaseAnalyticsParam<String>(screenName) {
    override val paramTitle = EventParamTitle.SCREEN
}
