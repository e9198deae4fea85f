/*
 * Pairs the GoalStatistics of the home side and the away side.
 */
package com.allatia.tviz2x45.data.model

data class GoalStatisticsData(
    val home: GoalStatistics,
    val away: GoalStatistics
)
