package com.allatia.tviz2x45.presentation.profile

import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.domain.usecase.IsSignedInUseCase
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import javax.inject.Inject

/** The profile tab: user or guest content, and a fresh profile after sign-in. */
class ProfileViewModel @Inject constructor(
    private val isSignedInUseCase: IsSignedInUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    fun isAuthorized(): Boolean = isSignedInUseCase.execute(EmptyParams)

    /** Opens the profile again, so its content follows the new sign-in state. */
    fun refresh() = navigate(NavigationEvent.Navigate(R.id.profileFragment))
}
