/*
 * Pairs the home and away player lists of one match.
 */
package com.allatia.tviz2x45.data.model

data class MatchPlayersData(
    val home: MatchPlayerListItem,
    val away: MatchPlayerListItem,
)
