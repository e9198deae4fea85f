/*
 * Gson shapes for a tournament's results answer. The answer holds the tournament's own fields, a
 * list of result entries and an optional parent tournament. Each ApiResult fills whichever of its
 * parts applies.
 */
package com.allatia.tviz2x45.data.remote.response

import com.allatia.tviz2x45.data.model.Match
import com.allatia.tviz2x45.data.model.ResultChampionshipInfo
import com.allatia.tviz2x45.data.model.Tournament
import com.allatia.tviz2x45.data.remote.model.ApiTournamentKind
import com.google.gson.annotations.SerializedName

/** A tournament with its latest results (matches, leadership places and leadership tables are already in the app's shape). */
data class ApiTournamentResults(
    @SerializedName("id") val id: Int?,
    @SerializedName("logo") val logo: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("kind") val kind: ApiTournamentKind?,
    @SerializedName("background") val backgroundImage: String?,
    @SerializedName("results") val results: List<ApiResult>?,
    @SerializedName("parent_tournament") val parentTournament: Tournament?,
)

/**
 * One result entry: a match, a leadership place or a tournament table. table defaults to null, so
 * Kotlin callers may build an entry without it.
 */
data class ApiResult(
    @SerializedName("match") val match: Match?,
    @SerializedName("leadership") val leadership: ResultChampionshipInfo?,
    @SerializedName("table") val table: com.allatia.tviz2x45.data.model.TournamentTableRows? = null,
)
