/*
 * Holds one statistic row: its type name, both team titles and integer values.
 */
package com.allatia.tviz2x45.data.model

data class MatchStatistic(
    val typeName: String,
    val homeTitle: String,
    val awayTitle: String,
    val home: Int,
    val away: Int,
    private val advantageGreater: Boolean
)
