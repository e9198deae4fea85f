package com.allatia.tviz2x45.data.remote.model

import ea.c_2

/**
 * The last constant, OLYMPIAD, has no trailing comma, unlike most enums here.
 */
enum class ApiTournamentKind {
    @c_2("team") TEAM,
    @c_2("individual") INDIVIDUAL,
    @c_2("leadership") LEADERSHIP,
    @c_2("olympiad") OLYMPIAD
}
