/*
 * Kinds of chip: a regular tournament chip or a MORE chip.
 */
package com.allatia.tviz2x45.data.model

enum class TournamentChipType {
    TOURNAMENT, MORE
}
