package com.allatia.tviz2x45.data.remote.model

import ea.c_2

/**
 * Several tab strings, such as "statistics" and "articles", also appear in other tab enums.
 */
enum class ApiTournamentTabType {
    @c_2("game") GAME,
    @c_2("tournament") TOURNAMENT,
    @c_2("statistics") STATISTICS,
    @c_2("ppv") PPV,
    @c_2("articles") ARTICLES,
    @c_2("medals") MEDALS,
    @c_2("results") RESULTS,
    @c_2("schedule") SCHEDULE,
}
