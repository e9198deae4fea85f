/*
 * One team's shot and goal counts, where either may be null.
 */
package com.allatia.tviz2x45.data.model

data class GoalStatistics(
    val gatesImage: String,
    val shots: Int?,
    val goals: Int?,
    val teamLogo: String,
    val goalIcons: List<String>
)
