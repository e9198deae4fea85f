/*
 * Drives the onboarding screen's two exits. Each first marks onboarding complete, then goes either
 * to the login screen in start-flow mode or to the feed. Completion runs in viewModelScope, and
 * any failure from the use case is caught and dropped. So the navigation happens whether or not
 * the completion was stored.
 */
package com.allatia.tviz2x45.presentation.onboarding

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.onboarding.CompleteOnboardingUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.login.LoginMode
import com.allatia.tviz2x45.presentation.login.LoginTarget
import com.allatia.tviz2x45.presentation.navigation.Destinations
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The first-start screen: continue signs in (start flow), skip opens the feed. */
class OnboardingViewModel @Inject constructor(
    private val completeOnboardingUseCase: CompleteOnboardingUseCase,
    private val destinations: Destinations,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    /** The advantages are fixed; nothing is loaded. */
    fun loadData() = Unit

    /**
     * The login screen reads START_FLOW and STANDARD under these keys. START_FLOW is later passed
     * on through setup, so the interests step ends on the feed.
     */
    fun onContinue() = complete(
        NavigationEvent.Navigate(
            R.id.loginFragment,
            bundleOf("loginMode" to LoginMode.START_FLOW, "loginTarget" to LoginTarget.STANDARD)
        )
    )

    fun onSkip() = complete(destinations.feed())

    private fun complete(next: NavigationEvent) {
        viewModelScope.launch {
            // Errors from completion are caught and dropped so they cannot stop the navigation
            // below.
            runCatching { completeOnboardingUseCase.execute(EmptyParams) }
            // Runs only after execute has returned or thrown, so completion is always attempted
            // before the screen is left.
            navigate(next)
        }
    }
}
