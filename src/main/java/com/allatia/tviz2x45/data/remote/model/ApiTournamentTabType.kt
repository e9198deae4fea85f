package com.allatia.tviz2x45.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Maps eight tournament tab strings from JSON to constants. Each SerializedName is the lowercase
 * form of its constant, so "game" reads as GAME.
 */
enum class ApiTournamentTabType {
    @SerializedName("game") GAME,
    @SerializedName("tournament") TOURNAMENT,
    @SerializedName("statistics") STATISTICS,
    @SerializedName("ppv") PPV,
    @SerializedName("articles") ARTICLES,
    @SerializedName("medals") MEDALS,
    @SerializedName("results") RESULTS,
    @SerializedName("schedule") SCHEDULE,
}
