package com.allatia.tviz2x45.presentation.match.statistic

/** An icon of a team's goal row: a goal's logo, or the count of goals beyond the shown ones. */
sealed class StatisticItem {

    data class GoalItem(val logoUrl: String?) : StatisticItem()

    data class RemainingGoalsItem(val count: Int) : StatisticItem()
}
