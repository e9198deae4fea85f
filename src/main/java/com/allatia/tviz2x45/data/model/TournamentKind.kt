/*
 * Tournament categories; Tournament parcels a kind by its constant name.
 */
package com.allatia.tviz2x45.data.model

enum class TournamentKind {
    TEAM, INDIVIDUAL, LEADERSHIP, OLYMPIAD
}
