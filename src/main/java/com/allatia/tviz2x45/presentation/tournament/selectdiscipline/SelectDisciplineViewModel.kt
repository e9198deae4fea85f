package com.allatia.tviz2x45.presentation.tournament.selectdiscipline

import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import javax.inject.Inject

/** The discipline picker; the dialog posts the choice, the view model closes it. */
class SelectDisciplineViewModel @Inject constructor(
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    fun onDisciplineSelected() = navigate(NavigationEvent.Back())
}
