package com.allatia.tviz2x45.presentation.feed.myfeed.match.selectdate

import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import javax.inject.Inject

/** The match-date picker; the dialog posts the date, the view model closes it. */
class SelectMatchDateViewModel @Inject constructor(
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    fun navigateBack() = navigate(NavigationEvent.Back())
}
