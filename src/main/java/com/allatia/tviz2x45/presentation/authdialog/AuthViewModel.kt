package com.allatia.tviz2x45.presentation.authdialog

import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.login.LoginTarget
import com.allatia.tviz2x45.presentation.navigation.Destinations
import javax.inject.Inject

/** The sign-in prompt: its button opens the login screen for the prompt's target. */
class AuthViewModel @Inject constructor(
    private val destinations: Destinations,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    fun login(target: LoginTarget) = navigate(destinations.login(target))
}
