/*
 * Bundles a player with a background string and the player's tabs.
 */
package com.allatia.tviz2x45.data.model

data class PlayerInfoData(
    val player: Player,
    val background: String,
    val tabs: List<PlayerTab>
)
