/*
 * Pairs a match tab kind with the title shown for it.
 */
package com.allatia.tviz2x45.data.model

class MatchTab(
    val type: MatchTabType,
    val title: String,
)
