package com.allatia.tviz2x45.data.remote.model

import ea.c_2

enum class ApiMatchTabType {
    @c_2("timeline") TIMELINE,
    @c_2("statistics") STATISTICS,
    /**
     * The constant is TEAMS, but its string is "commands".
     */
    @c_2("commands") TEAMS,
}
