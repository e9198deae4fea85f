/*
 * Holds a player's profile: name, optional image, team and country, weight, height and birth
 * date-time.
 */
package com.allatia.tviz2x45.data.model

import java.time.LocalDateTime

data class Player(
    private val id: String,
    val name: String,
    val image: String?,
    val weight: Int,
    val height: Int,
    val team: TeamInfo?,
    val country: Country?,
    val birthday: LocalDateTime
)
