/*
 * Groups a match with its game info, goal events and tabs.
 */
package com.allatia.tviz2x45.data.model

data class MatchInfoData(
    val match: Match,
    val info: GameInfo,
    val goals: List<MatchEvent>,
    val tabs: List<MatchTab>,
)
