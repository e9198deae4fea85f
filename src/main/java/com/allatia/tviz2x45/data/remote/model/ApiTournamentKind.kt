package com.allatia.tviz2x45.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the tournament kind strings team, individual, leadership and olympiad to these
 * constants.
 */
enum class ApiTournamentKind {
    @SerializedName("team") TEAM,
    @SerializedName("individual") INDIVIDUAL,
    @SerializedName("leadership") LEADERSHIP,
    @SerializedName("olympiad") OLYMPIAD
}
