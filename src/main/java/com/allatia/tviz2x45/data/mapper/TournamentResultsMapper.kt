/*
 * Converts a tournament-results response into the app model. map first settles the tournament
 * kind, then passes that kind with each result to toCompilation, which picks the compilation
 * variant. Missing scalar fields are filled through orDefault, and results that fit no variant are
 * dropped.
 */
package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.ResultCompilation
import com.allatia.tviz2x45.data.model.TournamentKind
import com.allatia.tviz2x45.data.model.TournamentResults
import com.allatia.tviz2x45.data.remote.model.ApiTournamentKind
import com.allatia.tviz2x45.data.remote.response.ApiResult
import com.allatia.tviz2x45.data.remote.response.ApiTournamentResults
import com.allatia.tviz2x45.extensions.orDefault
import javax.inject.Inject

/** A tournament's results: matches of a team or individual tournament, places of a leadership one. */
class TournamentResultsMapper @Inject constructor() {

    fun map(dto: ApiTournamentResults): TournamentResults {
        // A null kind falls back to TEAM, so the matches of such a tournament become Team
        // compilations.
        val kind = when (dto.kind) {
            ApiTournamentKind.INDIVIDUAL -> TournamentKind.INDIVIDUAL
            ApiTournamentKind.LEADERSHIP -> TournamentKind.LEADERSHIP
            ApiTournamentKind.OLYMPIAD -> TournamentKind.OLYMPIAD
            ApiTournamentKind.TEAM, null -> TournamentKind.TEAM
        }
        // The resolved kind is stored and is also used for every result, so all matches of one
        // tournament get the same variant.
        return TournamentResults(
            id = dto.id.orDefault(),
            logo = dto.logo.orDefault(),
            name = dto.name.orDefault(),
            subtitle = dto.subtitle.orDefault(),
            kind = kind,
            backgroundImage = dto.backgroundImage,
            results = dto.results.orDefault().mapNotNull { toCompilation(it, kind) },
            parentTournament = dto.parentTournament,
        )
    }

    /**
     * The order of checks matters: leadership beats table, and table beats match, and a result
     * with none of them yields null. For example, a match in an INDIVIDUAL tournament gives
     * Individual, while a match in a LEADERSHIP or OLYMPIAD tournament gives Team.
     */
    private fun toCompilation(dto: ApiResult, kind: TournamentKind): ResultCompilation? = when {
        dto.leadership != null -> ResultCompilation.Leadership(dto.leadership)
        dto.table != null -> ResultCompilation.LeadershipTable(dto.table)
        dto.match == null -> null
        kind == TournamentKind.INDIVIDUAL -> ResultCompilation.Individual(dto.match)
        else -> ResultCompilation.Team(dto.match)
    }
}
