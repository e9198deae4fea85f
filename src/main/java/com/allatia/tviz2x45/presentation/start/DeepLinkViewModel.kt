/*
 * Handles a link that opened the app. The link goes to DeepLinkManager, a screen view is recorded
 * for the deep link screen with the given source, and then a one-off navigation event starts
 * MainActivity. The link is stored before the launch event is emitted, so it is already pending
 * when the main screen starts.
 */
package com.allatia.tviz2x45.presentation.start

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.data.model.analytics.events.ScreenViewEvent
import com.allatia.tviz2x45.managers.DeepLinkManager
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.mainscreen.MainActivity
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent

/**
 * Keeps an incoming link for the main screen, which opens it once it is ready, records where the
 * link came from, and starts the main screen.
 */
class DeepLinkViewModel(
    analyticsManager: AnalyticsManager,
    private val context: Context,
    private val deepLinkManager: DeepLinkManager
) : BaseViewModel(analyticsManager) {

    /**
     * The same manager that is passed to the base class, kept under its own name because the
     * constructor parameter is not a property.
     */
    private val analytics = analyticsManager
    /**
     * A SingleLiveEvent and not a plain MutableLiveData, because the launch is a one-off event and
     * not state.
     */
    private val mutableNavigationEvents = SingleLiveEvent<NavigationEvent>()
    val navigationEvents: LiveData<NavigationEvent> = mutableNavigationEvents

    /**
     * A null uri is passed to setPendingUri as is; source becomes the origin reported in the
     * screen view event.
     */
    fun handleDeepLink(uri: Uri?, source: String) {
        deepLinkManager.setPendingUri(uri)
        analytics.trackEvent(ScreenViewEvent(source, AppScreen.DEEPLINK.screenName))
        // The intent is built from the Context held by the view model, and whoever observes
        // navigationEvents starts it.
        mutableNavigationEvents.value = NavigationEvent.Launch(MainActivity.createIntent(context))
    }
}
