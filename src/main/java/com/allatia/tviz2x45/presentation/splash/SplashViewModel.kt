/*
 * Combines two signals before routing. The route comes from SplashUseCase, collected from init,
 * and onPlaybackReady comes from the screen. A success that arrives first is parked in
 * pendingRoute and released by onPlaybackReady, while one that arrives afterwards is posted at
 * once. Loading and errors are always posted directly. openRoute then maps the chosen route to a
 * navigation event.
 */
package com.allatia.tviz2x45.presentation.splash

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.domain.usecase.SplashRoute
import com.allatia.tviz2x45.domain.usecase.SplashUseCase
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.login.LoginMode
import com.allatia.tviz2x45.presentation.navigation.Destinations
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import kotlinx.coroutines.launch

/**
 * Decides the first screen with [SplashUseCase]. The route is handed to the screen once the
 * splash clip is ready to play (or could not be opened); an error is handed on at once.
 */
class SplashViewModel(
    analyticsManager: AnalyticsManager,
    private val splashUseCase: SplashUseCase,
    private val destinations: Destinations
) : BaseViewModel(analyticsManager) {

    private val mutableRoute = MutableLiveData<Resource<RouteData>>()
    val route: LiveData<Resource<RouteData>> = mutableRoute

    /**
     * Together with pendingRoute, holds the hand-off between the use case result and playback
     * readiness.
     */
    private var playbackReady = false
    private var pendingRoute: RouteData? = null

    init {
        viewModelScope.launch {
            splashUseCase.executeFlow(EmptyParams).collect { resource ->
                when (resource) {
                    is Resource.Loading -> mutableRoute.value = Resource.loading()
                    is Resource.Error -> mutableRoute.value = Resource.error(resource.throwable)
                    is Resource.Success -> {
                        val result = resource.data
                        // A success without data falls back to FEED with no user name.
                        val routeData = if (result == null) RouteData(SplashRoute.FEED) else RouteData(result.route, result.userName)
                        // If the route arrives before playback is ready, it waits in pendingRoute;
                        // if playback was already ready, it is posted now.
                        if (playbackReady) mutableRoute.value = Resource.success(routeData) else pendingRoute = routeData
                    }
                }
            }
        }
    }

    fun onPlaybackReady() {
        // Guards against repeated calls, so a parked route is posted only once.
        if (playbackReady) return
        playbackReady = true
        pendingRoute?.let {
            // Cleared before posting, so the same route is never handed out twice.
            pendingRoute = null
            mutableRoute.value = Resource.success(it)
        }
    }

    fun openRoute(routeData: RouteData) {
        navigate(
            when (routeData.route) {
                SplashRoute.ONBOARDING -> NavigationEvent.Navigate(R.id.onboardingFragment)
                // Passes the user name, which may be null, under "userData" together with
                // START_FLOW as the login mode.
                SplashRoute.PERSONAL_SETTINGS -> NavigationEvent.Navigate(
                    R.id.onboardingSetupUserFragment,
                    bundleOf("loginMode" to LoginMode.START_FLOW, "userData" to routeData.userName)
                )
                SplashRoute.FEED -> destinations.feed()
            }
        )
    }
}
