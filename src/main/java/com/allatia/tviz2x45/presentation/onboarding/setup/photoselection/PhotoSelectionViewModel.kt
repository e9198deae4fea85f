package com.allatia.tviz2x45.presentation.onboarding.setup.photoselection

import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import javax.inject.Inject

/** The camera/gallery choice; the dialog posts the choice, the view model closes it. */
class PhotoSelectionViewModel @Inject constructor(
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    fun close() = navigate(NavigationEvent.Back())
}
