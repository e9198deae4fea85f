/*
 * Holds one match event row: player, optional subtitle, image, color and a bold flag.
 */
package com.allatia.tviz2x45.data.model

data class MatchEventItem(
    private val id: String,
    val player: String,
    val subtitle: String?,
    val image: String,
    val color: String,
    val bold: Boolean
)
