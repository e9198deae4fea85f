package com.allatia.tviz2x45.presentation.onboarding.setup.crop

import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import javax.inject.Inject

/** The crop screen hands its result to the caller itself; the view model only goes back. */
class CropViewModel @Inject constructor(
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    fun goBack() = navigate(NavigationEvent.Back())
}
