/*
 * A data class carrying only a name, so two items are equal when their names are equal.
 */
package com.allatia.tviz2x45.data.model

data class StatisticsItem(
    val name: String
)
