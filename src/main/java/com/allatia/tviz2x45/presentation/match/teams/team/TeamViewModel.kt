package com.allatia.tviz2x45.presentation.match.teams.team

import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import javax.inject.Inject

/** One team's line-up; the players come in the screen's arguments, so nothing is loaded here. */
class TeamViewModel @Inject constructor(
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager)
