package com.allatia.tviz2x45.managers.analytics

import com.allatia.tviz2x45.data.model.analytics.events.ScreenViewEvent

/** Holds back the first screen view after a link was opened, to send it with the link's screen. */
class ScreenViewHelper(
    private val analyticsManager: AnalyticsManager,
    private val appInfoHelper: AnalyticsAppInfoHelper
) {

    private var pending = false

    fun onDeepLinkHandled() {
        pending = true
    }

    fun isPending(): Boolean = pending

    fun sendPending() {
        pending = false
        analyticsManager.trackEvent(ScreenViewEvent(appInfoHelper.getPreviousScreen(), appInfoHelper.getScreenClass()))
    }
}
