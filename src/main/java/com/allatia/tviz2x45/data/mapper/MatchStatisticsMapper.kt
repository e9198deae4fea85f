package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.GoalStatistics
import com.allatia.tviz2x45.data.model.GoalStatisticsData
import com.allatia.tviz2x45.data.model.MatchStatistic
import com.allatia.tviz2x45.data.remote.response.ApiGoalStatisticsData
import javax.inject.Inject

/** Goal statistics of both sides (a missing side counts nothing) and the statistics table rows. */
class MatchStatisticsMapper @Inject constructor() {

    fun map(data: ApiGoalStatisticsData): GoalStatisticsData = GoalStatisticsData(
        home = data.home ?: EMPTY,
        away = data.away ?: EMPTY
    )

    fun map(statistic: MatchStatistic): MatchStatistic = statistic

    private companion object {
        val EMPTY = GoalStatistics("", null, null, "", emptyList())
    }
}
