package com.allatia.tviz2x45.presentation.smarttv.inputselection

import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import javax.inject.Inject

/** QR or manual code entry; the dialog posts the choice, the view model closes it. */
class InputSelectionViewModel @Inject constructor(
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    fun onOptionSelected() = navigate(NavigationEvent.Back())
}
