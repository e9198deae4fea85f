/*
 * Pairs a player tab kind, kept private, with its title.
 */
package com.allatia.tviz2x45.data.model

data class PlayerTab(
    private val type: PlayerTabType,
    val title: String
)
