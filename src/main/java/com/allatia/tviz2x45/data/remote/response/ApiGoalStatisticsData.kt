/*
 * Gson target holding home and away goal statistics; either side is null when its key is absent.
 */
package com.allatia.tviz2x45.data.remote.response

import com.google.gson.annotations.SerializedName
import com.allatia.tviz2x45.data.model.GoalStatistics

data class ApiGoalStatisticsData(
    @SerializedName("home") val home: GoalStatistics?,
    @SerializedName("away") val away: GoalStatistics?
)
